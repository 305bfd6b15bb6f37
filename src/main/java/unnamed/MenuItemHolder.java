package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu row. */
final class MenuItemHolder {
    ImageView icon;
    TextView label;

    /**
     * The adapter argument is not kept; the caller fills in the views.
     */
    MenuItemHolder(MenuAdapter adapter) {
    }
}
