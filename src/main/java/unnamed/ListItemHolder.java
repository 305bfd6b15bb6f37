/*
 * Holds a list row's title, subtitle, icon and image views; neither constructor keeps its adapter
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a list row. */
final class ListItemHolder {
    TextView title;
    TextView subtitle;
    ImageView icon;
    ImageView image;

    ListItemHolder(CListAdapter adapter) {
    }

    ListItemHolder(ModuleListAdapter adapter) {
    }
}
