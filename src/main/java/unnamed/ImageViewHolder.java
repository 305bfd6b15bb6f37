package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A row of the image viewer's action list. */
final class ImageViewHolder {
    ImageView image;
    TextView title;

    /**
     * The adapter is not kept; the caller fills in the fields.
     */
    ImageViewHolder(ImageListAdapter adapter) {
    }
}
