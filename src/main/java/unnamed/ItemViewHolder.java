/*
 * Holds the icon, image, text and media views of one person-page row; the constructor takes the
 * adapter and a byte but stores neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a row of a person page. */
final class ItemViewHolder {
    ImageView icon;
    ImageView image;
    ImageView mediaImage;
    TextView title;
    TextView content;
    TextView mediaTitle;
    TextView mediaDescription;
    TextView extraText;
    TextView primaryText;
    TextView secondaryText;
    RelativeLayout mediaLayout;

    ItemViewHolder(PersonDetailAdapter adapter, byte unused) {
    }
}
