/*
 * Hosts a paged list in a layout inflated from clist_view. setup wires the Home button, scroll
 * handling and item clicks, registers resume, load-more and activity-result callbacks on the host
 * activity, and then fills the list once on the calling thread. Scroll events go to a
 * ScrollLoadListener. That listener, LoadPageTask and UpdateViewTask work through the static
 * accessors below, which share the page counters, the busy and reset flags and the two row lists.
 * A clicked row runs its item's default action, and a failed load can show a dialog of its actions
 * with an optional Retry.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ActionDialogInfo;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ListReloadResultListener;
import unnamed.BackToMainClickListener;
import unnamed.ContentUtil;
import unnamed.DataDeliveryCallback;
import unnamed.DismissClickListener;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadPageTask;
import unnamed.LoadResult;
import unnamed.ResultItem;
import unnamed.ScrollLoadListener;
import unnamed.StateRestoreCallback;
import unnamed.UpdateViewTask;

/**
 * A paged list (uiType 5, 6 and others): rows of icon and title, a Home button, and the next page
 * loaded when the list is scrolled to its end.
 */
public class CListView extends RelativeLayout implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Public and set to this in the constructor; refreshView posts through it.
     */
    public View hostView;
    private BaseActivity activity;
    private ActionItem item;
    private LoadResult loadResult;
    private ListView listView;
    private View loadingView;
    private ItemAdapter itemAdapter;
    /**
     * Nothing in this class writes to these lists; helpers fill them through getItemRows and
     * getNoticeRows.
     */
    private final ArrayList itemRows = new ArrayList();
    private final ArrayList noticeRows = new ArrayList();
    /**
     * Both start at 1, so the list counts as a single page until applyPageCount or setPageCount
     * changes the count.
     */
    private int pageNumber = 1;
    private int pageCount = 1;
    /**
     * Starts at -1, before any index is stored.
     */
    private int triggerIndex = -1;
    /** A page load is running. */
    private boolean busy;
    /** The next loaded page replaces the rows instead of being appended. */
    private boolean resetRequested;
    private Runnable loadRunnable;
    private ScrollLoadListener scrollListener;

    public CListView(Context context) {
        super(context);
        hostView = this;
    }

    /**
     * Call once after construction. The first UpdateViewTask runs synchronously at the end, after
     * every listener and callback is attached. refreshView posts the same kind of task instead.
     */
    public void setup(BaseActivity activity, ActionItem item, LoadResult result) {
        this.activity = activity;
        this.item = item;
        this.loadResult = result;
        inflate(getContext(), R.layout.clist_view, this);
        listView = (ListView) findViewById(R.id.clist_list);
        loadingView = findViewById(R.id.clist_loading);
        findViewById(R.id.clist_home).setOnClickListener(new BackToMainClickListener(this));
        loadRunnable = new LoadPageTask(this);
        scrollListener = new ScrollLoadListener(this);
        // The view itself is the scroll listener and passes events on to scrollListener, which
        // must already exist when the first event arrives.
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        activity.addResumeCallback(new DataDeliveryCallback(this));
        activity.addLoadMoreCallback(new StateRestoreCallback(this));
        activity.addActivityResultListener(new ListReloadResultListener(this, item));
        new UpdateViewTask(this).run();
    }

    public void applyPageCount(int count) {
        pageCount = count;
    }

    /** Shows a failed status: its actions, then Retry unless noRetry, and a dismiss button. */
    public void showActionInfo(BaseActivity activity, ActionDialogInfo info) {
        // One slot for each action, plus one for Retry. For example, 2 actions with noRetry false
        // give 3 titles, with Retry at index 2.
        CharSequence[] titles = new CharSequence[info.actions.size() + (info.noRetry ? 0 : 1)];
        for (int i = 0; i < info.actions.size(); i++) {
            titles[i] = info.actions.get(i).title;
        }
        if (!info.noRetry) {
            titles[info.actions.size()] = activity.getString(R.string.RetryString);
        }
        // The listener receives the info and the same titles array, so it can match a clicked
        // index to the data the list was built from. Close only dismisses.
        new AlertDialog.Builder(activity).setTitle(info.message)
                .setItems(titles, new ItemClickListener(this, info, activity, titles))
                .setNegativeButton(R.string.CloseButtonString, new DismissClickListener(this)).show();
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * Left empty, because only onScroll is passed on to scrollListener.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * A row that is not a ResultItem, or one with no default action, is ignored. The dispatch
     * passes null as its third argument.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object row = parent.getItemAtPosition(position);
        ActionItem action = row instanceof ResultItem ? ContentUtil.defaultAction((ResultItem) row) : null;
        if (action != null) {
            ActionDispatcher.dispatch(activity, action, null);
        }
    }

    public static BaseActivity getActivity(CListView v) {
        return v.activity;
    }

    public static void setActivity(CListView v, BaseActivity activity) {
        v.activity = activity;
    }

    public static LoadResult getLoadResult(CListView v) {
        return v.loadResult;
    }

    public static void setLoadResult(CListView v, LoadResult result) {
        v.loadResult = result;
    }

    /** Fills the list with the loaded page on the UI thread. */
    public static void refreshView(CListView v) {
        // Because the update is posted, a background load can call this. Each call builds a new
        // UpdateViewTask.
        v.hostView.post(new UpdateViewTask(v));
    }

    public static int getTriggerIndex(CListView v) {
        return v.triggerIndex;
    }

    public static void setTriggerIndex(CListView v, int index) {
        v.triggerIndex = index;
    }

    public static int getPageNumber(CListView v) {
        return v.pageNumber;
    }

    public static int getPageCount(CListView v) {
        return v.pageCount;
    }

    public static void setPageCount(CListView v, int count) {
        v.pageCount = count;
    }

    /** Moves to the next page. */
    public static void prepareLoad(CListView v) {
        // The counter is never reset or checked against pageCount here; that comparison is left to
        // the caller.
        v.pageNumber++;
    }

    public static boolean isLoading(CListView v) {
        return v.busy;
    }

    public static void setRefreshing(CListView v, boolean busy) {
        v.busy = busy;
    }

    /**
     * Writes resetRequested, as setRequestPending does; neither setter touches busy.
     */
    public static void setLoading(CListView v, boolean reset) {
        v.resetRequested = reset;
    }

    public static void setRequestPending(CListView v, boolean reset) {
        v.resetRequested = reset;
    }

    public static boolean isResetRequested(CListView v) {
        return v.resetRequested;
    }

    public static View getLoadingView(CListView v) {
        return v.loadingView;
    }

    public static Runnable getLoadRunnable(CListView v) {
        return v.loadRunnable;
    }

    public static ArrayList getItemRows(CListView v) {
        return v.itemRows;
    }

    public static ArrayList getNoticeRows(CListView v) {
        return v.noticeRows;
    }

    public static ItemAdapter getItemAdapter(CListView v) {
        return v.itemAdapter;
    }

    public static void setItemAdapter(CListView v, ItemAdapter adapter) {
        v.itemAdapter = adapter;
    }

    public static int getItemLayout(CListView v) {
        // The row layout is the same for every instance.
        return R.layout.clist_row;
    }

    public static ListView getListView(CListView v) {
        return v.listView;
    }

    public static View getHostView(CListView v) {
        return v.hostView;
    }

    /** The query of the list's own request. */
    public static String getKeyword(CListView v) {
        return ContentUtil.listQuery(v.item);
    }

    /** The server's own order. */
    public static String getSortOrder(CListView v) {
        return "";
    }
}
