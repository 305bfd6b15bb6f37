/*
 * Holds the four child views of a message row, filled by MessageHistoryAdapter and stored as the
 * row tag; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

public final class MessageViewHolder
{
  TextView contentText;
  ImageView imageView;
  TextView timeText;
  ImageView avatar;

  MessageViewHolder(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }
}
