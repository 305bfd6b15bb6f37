/*
 * Shows a paged list in an XListView and loads each page on a new background thread through
 * ContentUtil.loadList. Results come back to the UI thread with post. setup must run first,
 * because it creates the list, its footer and the adapter, and shows the first result. page,
 * pageCount, lastItem and loading are shared with the scroll, refresh and reload callbacks through
 * the static accessors. refresh and reload skip the request while loading is true; the loader sets
 * the flag itself and clears it on success, on a failed status and on an exception.
 */
package cn.zhui.client2441821.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CListRefreshCallback;
import unnamed.CListReloadCallback;
import unnamed.CListRetryCallback;
import unnamed.CListScrollListener;
import unnamed.ContentUtil;
import unnamed.ItemAdapter;
import unnamed.LoadResult;
import unnamed.ResultItem;

/**
 * A full-screen list (uiType 4): the next page loads at the end of the list while the footer shows
 * it loading; a tap on the footer refreshes the list from page 1.
 */
public class CListFullView extends LinearLayout implements AdapterView.OnItemClickListener {
    private BaseActivity activity;
    private ActionItem item;
    private XListView listView;
    private ItemAdapter adapter;
    /**
     * Backing list of the adapter; only show changes it, in setup and in runnables posted to the
     * UI thread.
     */
    private final ArrayList rows = new ArrayList();
    /**
     * One-based page that the next run of loadTask asks for; show treats page 1 as a fresh list.
     */
    private int page = 1;
    /**
     * Taken from totalPages of the latest page that was shown.
     */
    private int pageCount = 1;
    /**
     * Starts at -1 and goes back to -1 on refresh; otherwise it is read and written only through
     * the accessors.
     */
    private int lastItem = -1;
    private boolean loading;
    /**
     * One Runnable is reused by every load thread; it reads page when it runs, so incrementPage
     * before starting a thread chooses the page it fetches.
     */
    private final Runnable loadTask = new Loader();

    public CListFullView(Context context) {
        super(context);
    }

    public void setup(BaseActivity activity, ActionItem item, LoadResult result) {
        this.activity = activity;
        this.item = item;
        listView = new XListView(activity);
        listView.setScrollListener(new CListScrollListener(this));
        listView.setRefreshCallback(new CListRefreshCallback(this));
        listView.setOnItemClickListener(this);
        adapter = new ItemAdapter(null, activity, R.layout.clist_row, rows);
        listView.setAdapter(adapter);
        // -1 for both sizes is MATCH_PARENT, so the list fills the view.
        addView(listView, new LayoutParams(-1, -1));
        activity.addLoadMoreCallback(new CListReloadCallback(this));
        // page is still 1 here, so the first result replaces the empty rows.
        show(result);
    }

    /** Takes a loaded page: page 1 replaces the rows, later pages are appended. */
    private void show(LoadResult result) {
        // For example, after refresh page is 1 and the old rows are cleared; after incrementPage
        // moves it to 3, the loaded rows are appended.
        if (page == 1) {
            rows.clear();
        }
        rows.addAll(result.items);
        pageCount = result.pageInfo.totalPages;
        adapter.notifyDataSetChanged();
        if (page == 1) {
            // Jumps to the top only for a fresh first page, so appended pages keep the scroll
            // position.
            listView.setSelection(0);
        }
        // The footer leaves the loading state that incrementPage and refresh set (state 1).
        listView.getFooter().setState(3);
        // Cleared only after the rows are in place, so a new load cannot start against
        // half-updated rows.
        loading = false;
        activity.onLoadResult(result);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object row = parent.getItemAtPosition(position);
        // A row that is not a ResultItem, or one with no default action, does nothing when tapped.
        ActionItem action = row instanceof ResultItem ? ContentUtil.defaultAction((ResultItem) row) : null;
        if (action != null) {
            ActionDispatcher.dispatch(activity, action, null);
        }
    }

    /** Loads the current page off the UI thread and shows it, or the failure, on the UI thread. */
    private final class Loader implements Runnable {
        public void run() {
            // Set again on the worker thread, so a run started without refresh or reload still
            // blocks other loads.
            loading = true;
            try {
                // Blocking call made off the UI thread; it uses whatever value page has at this
                // moment.
                final LoadResult result = ContentUtil.loadList(activity, item, "", page, 0, false);
                // Posted because the adapter and the footer must be changed on the UI thread.
                post(new Runnable() {
                    public void run() {
                        if (result.status.success) {
                            show(result);
                        } else {
                            // page keeps its value after a failed status, so reload asks for the
                            // same page again; the footer is left unchanged.
                            loading = false;
                            ActionDispatcher.showMessage(activity, result.status.message, result.status);
                        }
                    }
                });
            } catch (final Exception e) {
                post(new Runnable() {
                    public void run() {
                        loading = false;
                        listView.getFooter().setState(3);
                        // String.valueOf turns a null exception message into the text "null"
                        // rather than passing null on.
                        ActionDispatcher.showMessage(activity, String.valueOf(e.getMessage()), null);
                    }
                });
            }
        }
    }

    public static int getLastItem(CListFullView v) {
        return v.lastItem;
    }

    public static void setLastItem(CListFullView v, int index) {
        v.lastItem = index;
    }

    public static int getPage(CListFullView v) {
        return v.page;
    }

    public static int getPageCount(CListFullView v) {
        return v.pageCount;
    }

    /** Moves to the next page; the footer shows it loading. */
    public static void incrementPage(CListFullView v) {
        // This only moves the counter and the footer; the caller must still start loadTask on a
        // thread.
        v.page++;
        v.listView.getFooter().setState(1);
    }

    public static boolean isLoading(CListFullView v) {
        return v.loading;
    }

    public static void setLoading(CListFullView v, boolean loading) {
        v.loading = loading;
    }

    public static View getLoadingView(CListFullView v) {
        return v.listView.getFooter();
    }

    public static Runnable getLoadTask(CListFullView v) {
        return v.loadTask;
    }

    /** Loads the list again from page 1. */
    public static void refresh(CListFullView v) {
        if (!v.loading) {
            v.loading = true;
            v.page = 1;
            v.lastItem = -1;
            // The footer shows loading while page 1 is fetched; show resets it.
            v.listView.getFooter().setState(1);
            new Thread(v.loadTask).start();
        }
    }

    /** Loads the current page again. */
    public static void reload(CListFullView v) {
        if (!v.loading) {
            v.loading = true;
            // Unlike refresh, this keeps page and lastItem, so the same page is fetched again.
            new Thread(v.loadTask).start();
        }
    }
}
