/*
 * Starts loading the next page of latest messages when the list is scrolled to its last row.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.WeShopMessageLastListView;

public final class LoadMoreScrollListener
  implements ListScrollListener
{
  private WeShopMessageLastListView view;

  public LoadMoreScrollListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // Only when the rows overflow the screen; e.g. first 15, visible 5, total 20 reaches the end.
    if (visibleCount < totalCount)
    {
      if ((firstVisible + visibleCount == totalCount) && (WeShopMessageLastListView.getPage(this.view) < WeShopMessageLastListView.getPageCount(this.view)) && (!WeShopMessageLastListView.isLoading(this.view)))
      {
        // Marking loading before the thread starts keeps repeated scroll events from starting
        // duplicate loads.
        WeShopMessageLastListView.markLoading(this.view);
        WeShopMessageLastListView.getFooter(this.view).setVisibility(View.VISIBLE);
        new Thread(WeShopMessageLastListView.getLoader(this.view)).start();
      }
    }
  }
}
