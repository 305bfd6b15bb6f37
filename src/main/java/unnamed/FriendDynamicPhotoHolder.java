/*
 * Groups the widget references for a WeShopFriendDynamicView row with three images, a bottom
 * layout and comment, praise, name and time texts. The constructor stores nothing, so all fields
 * start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2441821.component.RoundImageView;
import cn.zhui.client2441821.view.WeShopFriendDynamicView;

public final class FriendDynamicPhotoHolder {
    RoundImageView avatarImage;
    LinearLayout bottomLayout;
    TextView contentText;
    LinearLayout containerLayout;

    FriendDynamicPhotoHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
    ImageView image1;
    ImageView image2;
    ImageView image3;
    TextView commentText;
    TextView nameText;
    TextView praiseText;
    TextView timeText;
}
