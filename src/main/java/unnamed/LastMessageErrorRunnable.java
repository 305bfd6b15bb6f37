/*
 * LastMessageLoadRunnable posts this when loading throws. It shows the exception's message through
 * the view's showMessage, using the view's activity.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopMessageLastListView;

final class LastMessageErrorRunnable
  implements Runnable
{
  private LastMessageLoadRunnable task;
  private Exception error;

  LastMessageErrorRunnable(LastMessageLoadRunnable paramLastMessageLoadRunnable, Exception paramException)
  {
    this.task = paramLastMessageLoadRunnable;
    this.error = paramException;
  }

  public final void run()
  {
    WeShopMessageLastListView.showMessage(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), this.error.getMessage());
  }
}
