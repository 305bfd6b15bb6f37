/*
 * Holds the widgets of one last-message row. MessageLastAdapter fills it and stores it as the
 * row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.view.WeShopMessageLastListView;

public final class MessageLastHolder {
    ImageView avatar;
    TextView content;

    MessageLastHolder(WeShopMessageLastListView weShopMessageLastListView) {
    }
    TextView name;
    TextView time;
    TextView unreadBadge;
}
