package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one module list row. */
final class ListItemHolder {
    TextView title;
    TextView subtitle;
    ImageView image;

    ListItemHolder(ModuleListAdapter adapter) {
    }
}
