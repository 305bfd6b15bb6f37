/*
 * LastMessageLoadRunnable posts this when the server reports failure. It shows the status message
 * held in the view's result when it runs.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopMessageLastListView;

final class LastMessageFailedRunnable
  implements Runnable
{
  private LastMessageLoadRunnable task;

  LastMessageFailedRunnable(LastMessageLoadRunnable paramLastMessageLoadRunnable)
  {
    this.task = paramLastMessageLoadRunnable;
  }

  public final void run()
  {
    WeShopMessageLastListView.showMessage(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), WeShopMessageLastListView.getResult(this.task.view).status.message);
  }
}
