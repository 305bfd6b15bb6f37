package unnamed;

import cn.zhui.client2441821.view.WeShopMessageLastListView;

/**
 * Loads one page of last messages, 20 per page, off the main thread.
 */
public final class LastMessageLoadRunnable
  implements Runnable
{
  final WeShopMessageLastListView task;

  public LastMessageLoadRunnable(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.task = paramWeShopMessageLastListView;
  }

  public final void run()
  {
    WeShopMessageLastListView.setLoading(this.task, true);
    try
    {
      WeShopMessageLastListView.setResult(this.task, ContentUtil.loadLastMessages(WeShopMessageLastListView.getActivity(this.task), 20, WeShopMessageLastListView.getPage(this.task)));
      // When status.ok is false the server text goes to the UI thread; when true the view handles
      // the page.
      if (!WeShopMessageLastListView.getResult(this.task).status.success)
        WeShopMessageLastListView.getHandler(this.task).post(new LastMessageSuccessRunnable(this));
      else
        WeShopMessageLastListView.onAllLoaded(this.task);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // Loading is cleared before the error is posted so scrolling can try again.
      WeShopMessageLastListView.setLoading(this.task, false);
      WeShopMessageLastListView.getHandler(this.task).post(new LastMessageErrorRunnable(this, localException));
    }
  }
}
