/*
 * A click handler whose click does nothing; the constructor ignores its view argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

public final class MessageHistoryClickListener
  implements View.OnClickListener
{
  public MessageHistoryClickListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }

  public final void onClick(View paramView)
  {
  }
}
