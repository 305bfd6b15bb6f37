/*
 * Groups the widget references for a WeShopFriendDynamicView row with share text, a media layout,
 * a single image and name, praise and time texts. The constructor keeps nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2441821.component.RoundImageView;
import cn.zhui.client2441821.view.WeShopFriendDynamicView;

public final class FriendDynamicShareHolder {
    RoundImageView avatarImage;
    TextView contentText;
    LinearLayout containerLayout;

    FriendDynamicShareHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
    LinearLayout mediaLayout;
    TextView nameText;
    TextView praiseText;
    TextView shareText;
    ImageView singleImage;
    TextView timeText;
}
