/*
 * HistoryLoadRunnable posts this to the view's handler when loading history throws. It shows the
 * exception's message through the view's showMessage, using the view's activity.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

final class HistoryLoadErrorRunnable
  implements Runnable
{
  private HistoryLoadRunnable runnable;
  private Exception error;

  HistoryLoadErrorRunnable(HistoryLoadRunnable paramHistoryLoadRunnable, Exception paramException)
  {
    this.runnable = paramHistoryLoadRunnable;
    this.error = paramException;
  }

  public final void run()
  {
    WeShopMessageHistroyListView.showMessage(this.runnable.view, WeShopMessageHistroyListView.getActivity(this.runnable.view), this.error.getMessage());
  }
}
