package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery product card. */
final class ItemHolder {
    ImageView image;
    TextView title;
    TextView price;
    TextView marketPrice;

    /**
     * Neither argument is kept; the caller sets the fields.
     */
    ItemHolder(GalleryAdapter adapter, byte unused) {
    }
}
