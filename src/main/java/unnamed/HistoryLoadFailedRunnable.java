/*
 * HistoryLoadRunnable posts this when the server reports failure. It shows the status message of
 * whatever load result the view holds when it runs.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

final class HistoryLoadFailedRunnable
  implements Runnable
{
  private HistoryLoadRunnable runnable;

  HistoryLoadFailedRunnable(HistoryLoadRunnable paramHistoryLoadRunnable)
  {
    this.runnable = paramHistoryLoadRunnable;
  }

  public final void run()
  {
    WeShopMessageHistroyListView.showMessage(this.runnable.view, WeShopMessageHistroyListView.getActivity(this.runnable.view), WeShopMessageHistroyListView.getLoadResult(this.runnable.view).status.message);
  }
}
