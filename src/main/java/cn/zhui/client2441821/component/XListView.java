/*
 * The list is its own scroll listener and passes each onScroll to an optional listener of a
 * different interface, which gets only the three counts. A footer is built with the list and added
 * once in the constructor. A tap on it goes to a helper holding the list, and refresh() runs the
 * refresh callback when one is set.
 */
package cn.zhui.client2441821.component;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ActionCallback;
import unnamed.XListFooter;
import unnamed.XListRefreshClickListener;

/** A list with a footer that shows the loading state; a tap on the footer refreshes the list. */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private XListFooter footer;
    private unnamed.OnScrollListener scrollListener;
    private ActionCallback refreshCallback;

    public XListView(Context context) {
        super(context);
        footer = new XListFooter(this, context);
        footer.setOnClickListener(new XListRefreshClickListener(this));
        addFooterView(footer);
        // If other code calls setOnScrollListener later, this forwarding is replaced;
        // setScrollListener keeps it.
        setOnScrollListener(this);
    }

    public XListFooter getFooter() {
        return footer;
    }

    public void setScrollListener(unnamed.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setRefreshCallback(ActionCallback callback) {
        refreshCallback = callback;
    }

    /**
     * Does nothing when no callback is set.
     */
    public void refresh() {
        if (refreshCallback != null) {
            refreshCallback.onAction();
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Scroll state changes are ignored.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
