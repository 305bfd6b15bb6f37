/*
 * Tapping the load-older row shows its text, resets the view's loading state, and starts the
 * history loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

final class LoadOlderClickListener
  implements View.OnClickListener
{
  private MessageHistoryAdapter adapter;

  LoadOlderClickListener(MessageHistoryAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    view.findViewById(R.id.load_older_text).setVisibility(View.VISIBLE);
    WeShopMessageHistroyListView.resetLoading(this.adapter.view);
    new Thread(WeShopMessageHistroyListView.getLoader(this.adapter.view)).start();
  }
}
