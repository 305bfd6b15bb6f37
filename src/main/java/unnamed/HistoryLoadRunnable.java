/*
 * Fetches one page of message history on a worker thread started by LoadOlderClickListener and
 * stores the result on the view. It reports a failed status or a thrown exception back through the
 * view's handler.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

public final class HistoryLoadRunnable
  implements Runnable
{
  /**
   * Package-private so the posted error and failure runnables can reach the same view.
   */
  final WeShopMessageHistroyListView view;

  public HistoryLoadRunnable(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  public final void run()
  {
    // While this flag is set, the adapter draws the load-older row without a click listener, so
    // the row can't start a second load.
    WeShopMessageHistroyListView.setLoading(this.view, true);
    try
    {
      // Ten messages are requested per page, for the page number the view holds.
      WeShopMessageHistroyListView.setLoadResult(this.view, ContentUtil.loadMessageHistory(WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getActionItem(this.view).actionParam, 10, WeShopMessageHistroyListView.getPage(this.view)));
      // When status.success is false the server text goes to the UI thread; when true the view handles
      // the loaded page.
      if (!WeShopMessageHistroyListView.getLoadResult(this.view).status.success)
        WeShopMessageHistroyListView.getHandler(this.view).post(new HistoryLoadFailedRunnable(this));
      else
        WeShopMessageHistroyListView.onAllLoaded(this.view);
    }
    catch (Exception localException)
    {
      // Clearing the flag lets the adapter make the load-older row clickable again after an error.
      WeShopMessageHistroyListView.setLoading(this.view, false);
      WeShopMessageHistroyListView.getHandler(this.view).post(new HistoryLoadErrorRunnable(this, localException));
    }
  }
}
