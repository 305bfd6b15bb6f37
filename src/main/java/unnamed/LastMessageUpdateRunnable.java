/*
 * Hides the loading footer and appends the loaded page of items to the view's list. On page 1 it
 * creates and attaches a new adapter; on later pages it refreshes the existing one.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class LastMessageUpdateRunnable
  implements Runnable
{
  private WeShopMessageLastListView view;

  public LastMessageUpdateRunnable(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  public final void run()
  {
    WeShopMessageLastListView.getFooter(this.view).setVisibility(View.GONE);
    // With an empty page only the footer is hidden.
    if (WeShopMessageLastListView.getResult(this.view).extra.size() > 0)
    {
      Iterator localIterator = WeShopMessageLastListView.getResult(this.view).extra.iterator();
      while (localIterator.hasNext())
      {
        MessageLastItem localMessageLastItem = (MessageLastItem)localIterator.next();
        WeShopMessageLastListView.getItems(this.view).add(localMessageLastItem);
      }
      // Later pages reuse the adapter built for page 1, which already holds the same items list,
      // so a notify is enough.
      if (WeShopMessageLastListView.getPage(this.view) > 1)
      {
        WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
        WeShopMessageLastListView.setAdapter(this.view, new MessageLastAdapter(this.view, WeShopMessageLastListView.getActivity(this.view), WeShopMessageLastListView.getInflater(this.view), WeShopMessageLastListView.getItems(this.view)));
        WeShopMessageLastListView.getListView(this.view).setAdapter(WeShopMessageLastListView.getAdapter(this.view));
      }
    }
  }
}
