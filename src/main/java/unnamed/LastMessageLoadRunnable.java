/*
 * Fetches one page of latest messages on a worker thread, started by the scroll and result
 * listeners, and stores it on the view. It sends a failed status or a thrown exception back
 * through the view's handler.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopMessageLastListView;

public final class LastMessageLoadRunnable
  implements Runnable
{
  /**
   * Package-private so the posted error and failure runnables can reach the same view.
   */
  final WeShopMessageLastListView view;

  public LastMessageLoadRunnable(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  public final void run()
  {
    WeShopMessageLastListView.setLoading(this.view, true);
    try
    {
      // Twenty items are requested per page, for the page number the view holds.
      WeShopMessageLastListView.setResult(this.view, ContentUtil.loadLastMessages(WeShopMessageLastListView.getActivity(this.view), 20, WeShopMessageLastListView.getPage(this.view)));
      // When status.success is false the server text goes to the UI thread; when true the view handles
      // the page.
      if (!WeShopMessageLastListView.getResult(this.view).status.success)
        WeShopMessageLastListView.getHandler(this.view).post(new LastMessageFailedRunnable(this));
      else
        WeShopMessageLastListView.onAllLoaded(this.view);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The loading flag is cleared so a later scroll can start another attempt.
      WeShopMessageLastListView.setLoading(this.view, false);
      WeShopMessageLastListView.getHandler(this.view).post(new LastMessageErrorRunnable(this, localException));
    }
  }
}
