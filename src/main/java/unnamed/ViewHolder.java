package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category row. */
final class ViewHolder {
    TextView titleView;
    ImageView iconView;

    ViewHolder(CategoryListAdapter adapter) {
    }
}
