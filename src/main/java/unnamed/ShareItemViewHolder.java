/*
 * Holds one share row's icon and label views, kept as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.ShareActivity;

public final class ShareItemViewHolder {
    ImageView icon;
    TextView label;

    ShareItemViewHolder(ShareActivity activity) {
    }
}
