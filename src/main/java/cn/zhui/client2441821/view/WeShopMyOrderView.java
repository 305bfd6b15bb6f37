/*
 * Shows the user's orders as one text row each in a scrolling list, starting from the page passed
 * to setData. setData builds the list, a hidden footer, an item-click handler and the load task,
 * then shows the first page. The scroll listener gets the scroll counts, and through the static
 * accessors it also reaches the page numbers, the loading flag, the footer and the task. The task
 * fetches the page after currentPage, then posts back to the view's thread and hands a successful
 * result to the wrapper.
 */
package cn.zhui.client2441821.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ContentUtil;
import unnamed.MyOrderScrollListener;
import unnamed.OrderData;
import unnamed.OrderViewWrapper;

/** The user's orders, a page at a time as the list scrolls to its end; a row runs its order's
 *  first action. */
public class WeShopMyOrderView extends ShopPageView {
    private ActionItem actionItem;
    private final ArrayList<OrderData.Order> orders = new ArrayList<OrderData.Order>();
    private ArrayAdapter<String> adapter;
    private TextView footer;
    private int currentPage;
    private int totalPages;
    /**
     * Starts at -1, before any page is recorded through setLastRequestedPage.
     */
    private int lastRequestedPage = -1;
    private boolean loading;
    private Runnable loadTask;

    public WeShopMyOrderView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, ActionItem item, OrderData data) {
        this.activity = activity;
        this.actionItem = item;
        ListView list = new ListView(activity);
        footer = new TextView(activity);
        footer.setText(R.string.shop_more);
        footer.setVisibility(GONE);
        // Added before setAdapter, so the footer is the last row, just after the orders.
        list.addFooterView(footer);
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        final MyOrderScrollListener scrollListener = new MyOrderScrollListener(this);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                scrollListener.onScroll(first, visible, total);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows match orders one to one because showOrder adds to both. The check skips the
                // footer row, whose position equals the order count, and also skips orders with no
                // actions.
                if (position < orders.size() && orders.get(position).actions.size() > 0) {
                    ActionDispatcher.dispatch(WeShopMyOrderView.this.activity, orders.get(position).actions.get(0), null, 1, null, null);
                }
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final OrderViewWrapper wrapper = new OrderViewWrapper(this);
        loadTask = new Runnable() {
            public void run() {
                OrderData next = null;
                try {
                    // With currentPage at 2, this asks for page 3.
                    next = ContentUtil.loadMyOrders(WeShopMyOrderView.this.activity, actionItem.actionParam, currentPage + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final OrderData page = next;
                // View.post runs the rest on the UI thread, where views may be changed.
                post(new Runnable() {
                    public void run() {
                        // The flag and footer are reset whether the load failed, threw or
                        // succeeded.
                        loading = false;
                        footer.setVisibility(GONE);
                        if (page != null && page.status.success) {
                            wrapper.refresh(page);
                        }
                    }
                });
            }
        };
        showOrder(data);
    }

    /** Adds a page of orders. */
    public void showOrder(OrderData data) {
        // Both counters take the page's values, replacing the old ones rather than adding to them.
        currentPage = data.currentPage;
        totalPages = data.totalPages;
        for (OrderData.Order order : data.orders) {
            orders.add(order);
            // Each row reads title, total and state, with two spaces between them.
            adapter.add(order.title + "  " + order.total + "  " + order.state);
        }
    }

    public static int getLastRequestedPage(WeShopMyOrderView v) {
        return v.lastRequestedPage;
    }

    public static void setLastRequestedPage(WeShopMyOrderView v, int page) {
        v.lastRequestedPage = page;
    }

    public static int getCurrentPage(WeShopMyOrderView v) {
        return v.currentPage;
    }

    public static int getTotalPages(WeShopMyOrderView v) {
        return v.totalPages;
    }

    public static boolean isLoading(WeShopMyOrderView v) {
        return v.loading;
    }

    public static void startLoading(WeShopMyOrderView v) {
        // Only this method sets the flag; the posted part of the load task clears it.
        v.loading = true;
    }

    public static View getFooterView(WeShopMyOrderView v) {
        return v.footer;
    }

    public static Runnable getLoadTask(WeShopMyOrderView v) {
        return v.loadTask;
    }
}
