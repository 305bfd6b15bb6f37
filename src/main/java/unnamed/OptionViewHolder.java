package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one option menu row. */
final class OptionViewHolder {
    TextView title;
    ImageView icon;

    /**
     * The adapter argument is not kept; the caller fills in the views.
     */
    OptionViewHolder(OptionListAdapter adapter) {
    }
}
