/*
 * Groups the widget references for a WeShopFriendDynamicView row with a LayoutImageView grid, a
 * single image and a media layout beside avatar, name, text, praise and time. The constructor
 * ignores its argument, so the fields start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2441821.component.LayoutImageView;
import cn.zhui.client2441821.component.RoundImageView;
import cn.zhui.client2441821.view.WeShopFriendDynamicView;

public final class FriendDynamicMediaHolder {
    RoundImageView avatarImage;
    TextView contentText;
    LinearLayout containerLayout;
    LayoutImageView imageGrid;

    FriendDynamicMediaHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
    LinearLayout mediaLayout;
    TextView nameText;
    TextView praiseText;
    ImageView singleImage;
    TextView timeText;
}
