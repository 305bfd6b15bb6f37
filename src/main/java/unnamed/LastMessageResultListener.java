/*
 * Reloads the latest-message list from page 1 when a launched activity returns result code 60235,
 * the code MessageHistoryFinishListener sets. The request code is not checked.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2441821.view.WeShopMessageLastListView;

public final class LastMessageResultListener
  implements ActivityResultListener
{
  private WeShopMessageLastListView view;

  public LastMessageResultListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 60235)
    {
      // The items are cleared and the adapter notified before the thread starts, so the list
      // doesn't show stale rows while page 1 reloads.
      WeShopMessageLastListView.getItems(this.view).clear();
      WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();
      WeShopMessageLastListView.setPage(this.view, 1);
      new Thread(WeShopMessageLastListView.getLoader(this.view)).start();
    }
  }
}
