package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery cell. */
final class GridHolder {
    ImageView image;
    TextView title;
    TextView description;

    /**
     * Neither argument is stored; the fields stay null until they are set.
     */
    GridHolder(GalleryAdapter adapter, byte unused) {
    }
}
