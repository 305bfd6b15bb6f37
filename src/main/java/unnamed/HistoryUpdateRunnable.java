/*
 * Merges a loaded page of message history into the view's message list, blanks close-together time
 * labels, manages the load-older placeholder row, and then binds or refreshes the
 * MessageHistoryAdapter. Its last steps clear the loading flag and record the page count and
 * lastTime, which the next page compares against.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryUpdateRunnable
  implements Runnable
{
  private WeShopMessageHistroyListView view;

  public HistoryUpdateRunnable(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  public final void run()
  {
    // An item with id 0 is the load-older placeholder from the previous page; removing it stops
    // placeholders from building up.
    if ((WeShopMessageHistroyListView.getMessages(this.view).size() > 0) && (((MessageItem)WeShopMessageHistroyListView.getMessages(this.view).get(0)).id == 0L))
      WeShopMessageHistroyListView.getMessages(this.view).remove(0);
    MessageItem localMessageItem;
    if (WeShopMessageHistroyListView.getLoadResult(this.view).messages.size() > 0)
    {
      if (WeShopMessageHistroyListView.getPage(this.view) == 1)
      {
        // On page 1 the reference time starts at the first message's own time. That message's gap
        // is therefore 0, so its label is blanked, and its time goes to setHeaderTime.
        WeShopMessageHistroyListView.setLatestTime(this.view, ((MessageItem)WeShopMessageHistroyListView.getLoadResult(this.view).messages.get(0)).time);
        WeShopMessageHistroyListView.setHeaderTime(this.view, ((MessageItem)WeShopMessageHistroyListView.getLoadResult(this.view).messages.get(0)).time);
      }
      // Each message is inserted at index 0, so the result's first message ends up lowest in the
      // list.
      for (int i = 0; i < WeShopMessageHistroyListView.getLoadResult(this.view).messages.size(); i++)
      {
        MessageItem localMessageItem2 = (MessageItem)WeShopMessageHistroyListView.getLoadResult(this.view).messages.get(i);
        try
        {
          // The result is the gap in minutes. With a latest time of 10:30 and a message at 10:15,
          // l is 15, so the label is cleared. If either parse fails, the message keeps its time
          // and the latest time stays unchanged.
          long l = (WeShopMessageHistroyListView.getDateFormat(this.view).parse(WeShopMessageHistroyListView.getLatestTime(this.view)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.view).parse(localMessageItem2.time).getTime()) / 1000L / 60L;
          WeShopMessageHistroyListView.setLatestTime(this.view, localMessageItem2.time);
          // hide the time label when less than 20 minutes from the previous message
          if (l < 20L)
            localMessageItem2.time = "";
        }
        catch (ParseException localParseException)
        {
          localParseException.printStackTrace();
        }
        WeShopMessageHistroyListView.getMessages(this.view).add(0, WeShopMessageHistroyListView.getLoadResult(this.view).messages.get(i));
      }
      // an empty item at the top serves as the "load older" row
      if (WeShopMessageHistroyListView.getLoadResult(this.view).extra.pageCount > WeShopMessageHistroyListView.getPage(this.view))
      {
        localMessageItem = new MessageItem();
        WeShopMessageHistroyListView.getMessages(this.view).add(0, localMessageItem);
      }
      if (WeShopMessageHistroyListView.getPage(this.view) > 1)
      {
        this.view.adapter = ((MessageHistoryAdapter)WeShopMessageHistroyListView.getListView(this.view).getAdapter());
        this.view.adapter.messages = WeShopMessageHistroyListView.getMessages(this.view);
        this.view.adapter.notifyDataSetChanged();
        // Selecting the position equal to the count just added keeps the list near the rows that
        // were on screen, instead of jumping to the top.
        WeShopMessageHistroyListView.getListView(this.view).setSelection(WeShopMessageHistroyListView.getLoadResult(this.view).messages.size());
      }
      else
      {
        this.view.adapter = new MessageHistoryAdapter(this.view, WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getMessages(this.view));
        WeShopMessageHistroyListView.getListView(this.view).setAdapter(this.view.adapter);
        // On the first page the list scrolls to its last row.
        WeShopMessageHistroyListView.getListView(this.view).setSelection(this.view.adapter.getCount());
      }
    }
    WeShopMessageHistroyListView.setLoading(this.view, false);
    WeShopMessageHistroyListView.setPageCount(this.view, WeShopMessageHistroyListView.getLoadResult(this.view).extra.pageCount);
    WeShopMessageHistroyListView.setLatestTime(this.view, WeShopMessageHistroyListView.getLoadResult(this.view).extra.lastTime);
  }
}
