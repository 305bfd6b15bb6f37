/*
 * Builds a conversation list in code and pages through it. bind creates the list with a hidden
 * progress footer, an adapter over the shared items, a scroll hook and an activity-result
 * listener, then starts the loader on a new thread. Loads are tracked by page, pageCount and the
 * loading flag. markLoading raises the page and sets the flag, onAllLoaded takes the page count
 * from the result and posts the update, and showMessage ends a failed load. The listener and
 * runnables reach everything else through the static accessors.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2441821.BaseActivity;
import unnamed.ActionItem;
import unnamed.LastMessageDismissListener;
import unnamed.LastMessageLoadRunnable;
import unnamed.LastMessageResult;
import unnamed.LastMessageResultListener;
import unnamed.LastMessageUpdateRunnable;
import unnamed.ListAdapterCallback;
import unnamed.LoadMoreScrollListener;
import unnamed.MessageLastAdapter;

/** The conversation list: 20 conversations a page, the next page at the end of the list. */
public class WeShopMessageLastListView extends LinearLayout implements ListAdapterCallback {
    private BaseActivity activity;
    private ListView listView;
    private View footer;
    /**
     * The same list object is passed to the adapter and returned by getItems.
     */
    private final ArrayList items = new ArrayList();
    private MessageLastAdapter adapter;
    private LastMessageResult result;
    private int page = 1;
    /**
     * Starts at 1 and is replaced by the count that each loaded result carries.
     */
    private int pageCount = 1;
    private boolean loading;
    private final Handler handler = new Handler();
    private final Runnable loader = new LastMessageLoadRunnable(this);
    /**
     * Server times are read in full date-time form and shown only as month-day and hour:minute.
     */
    private final DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final DateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm");

    public WeShopMessageLastListView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        listView = new ListView(activity);
        footer = new ProgressBar(activity);
        footer.setVisibility(View.GONE);
        // Added before setAdapter, which older Android versions require for footers; passing false
        // keeps the spinner row from being selectable.
        listView.addFooterView(footer, null, false);
        // This view is passed twice, once as the owner and once as its ListAdapterCallback.
        adapter = new MessageLastAdapter(this, activity, this, items);
        listView.setAdapter(adapter);
        final LoadMoreScrollListener loadMore = new LoadMoreScrollListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Only the position counts are forwarded; the scroll state is ignored.
                loadMore.onScroll(first, visible, total);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.addActivityResultListener(new LastMessageResultListener(this));
        new Thread(loader).start();
    }

    public static BaseActivity getActivity(WeShopMessageLastListView v) {
        return v.activity;
    }

    /** Shows a failed load's message; loading ends so that scrolling can try again. */
    public static void showMessage(WeShopMessageLastListView v, BaseActivity activity, String message) {
        v.loading = false;
        // The spinner is hidden along with clearing the flag.
        v.footer.setVisibility(View.GONE);
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, new LastMessageDismissListener(v)).show();
    }

    public static void setLoading(WeShopMessageLastListView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isLoading(WeShopMessageLastListView v) {
        return v.loading;
    }

    /** Loading starts for the next page. */
    public static void markLoading(WeShopMessageLastListView v) {
        v.loading = true;
        // Page 1 becomes 2, and the flag stays set until onAllLoaded, showMessage or setLoading
        // clears it.
        v.page++;
    }

    public static void setResult(WeShopMessageLastListView v, LastMessageResult result) {
        v.result = result;
    }

    public static LastMessageResult getResult(WeShopMessageLastListView v) {
        return v.result;
    }

    public static int getPage(WeShopMessageLastListView v) {
        return v.page;
    }

    public static void setPage(WeShopMessageLastListView v, int page) {
        v.page = page;
    }

    public static int getPageCount(WeShopMessageLastListView v) {
        return v.pageCount;
    }

    public static Handler getHandler(WeShopMessageLastListView v) {
        return v.handler;
    }

    /** A page has loaded (worker thread): the list shows it and the next page may load. */
    public static void onAllLoaded(WeShopMessageLastListView v) {
        v.pageCount = v.result.pageCount;
        v.handler.post(new LastMessageUpdateRunnable(v));
        // The flag is cleared here on the worker thread right after posting, so it can drop before
        // the posted update has run.
        v.loading = false;
    }

    public static List getItems(WeShopMessageLastListView v) {
        return v.items;
    }

    public static MessageLastAdapter getAdapter(WeShopMessageLastListView v) {
        return v.adapter;
    }

    public static void setAdapter(WeShopMessageLastListView v, MessageLastAdapter adapter) {
        // Only the field changes; the ListView keeps the adapter it was given in bind.
        v.adapter = adapter;
    }

    public static Runnable getLoader(WeShopMessageLastListView v) {
        return v.loader;
    }

    public static View getFooter(WeShopMessageLastListView v) {
        return v.footer;
    }

    public static ListView getListView(WeShopMessageLastListView v) {
        return v.listView;
    }

    public static ListAdapterCallback getInflater(WeShopMessageLastListView v) {
        // Returns the view itself in its ListAdapterCallback role.
        return v;
    }

    public static DateFormat getInputFormat(WeShopMessageLastListView v) {
        return v.inputFormat;
    }

    public static DateFormat getOutputFormat(WeShopMessageLastListView v) {
        return v.outputFormat;
    }
}
