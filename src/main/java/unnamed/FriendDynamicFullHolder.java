/*
 * Groups the widget references for a WeShopFriendDynamicView row: avatar, name, time, text, five
 * images and like, praise, reply and comment texts. The constructor keeps nothing, so every field
 * is null until something assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2441821.component.RoundImageView;
import cn.zhui.client2441821.view.WeShopFriendDynamicView;

public final class FriendDynamicFullHolder {
    RoundImageView avatarImage;
    TextView commentText;
    TextView contentText;
    LinearLayout containerLayout;

    FriendDynamicFullHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    ImageView image5;
    TextView likeText;
    TextView nameText;
    TextView praiseText;
    TextView replyText;
    TextView timeText;
}
