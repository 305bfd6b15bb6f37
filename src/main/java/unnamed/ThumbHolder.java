package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Cached views of one picture cell. */
final class ThumbHolder {
    ImageView thumb;
    TextView percentText;
    View overlay;
    ImageView deleteButton;

    /**
     * The adapter is not stored; the caller sets each view.
     */
    ThumbHolder(PicGridAdapter adapter) {
    }
}
