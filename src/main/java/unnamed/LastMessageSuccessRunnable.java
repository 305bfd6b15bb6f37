package unnamed;

import cn.zhui.client2441821.view.WeShopMessageLastListView;

/**
 * Shows the server's status text on the UI thread after a failed load.
 */
final class LastMessageSuccessRunnable
  implements Runnable
{
  private LastMessageLoadRunnable task;

  LastMessageSuccessRunnable(LastMessageLoadRunnable paramLastMessageLoadRunnable)
  {
    this.task = paramLastMessageLoadRunnable;
  }

  public final void run()
  {
    WeShopMessageLastListView.showMessage(this.task.task, WeShopMessageLastListView.getActivity(this.task.task), WeShopMessageLastListView.getResult(this.task.task).status.message);
  }
}
