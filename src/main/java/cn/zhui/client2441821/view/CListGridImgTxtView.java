/*
 * Shows a two-column grid of image and title cells. setup builds the grid and shows the first
 * result. Loader fetches currentPage with ContentUtil.loadList on a background thread and posts
 * the outcome to the UI thread. show appends each page, or replaces the cells while refreshing is
 * set. The scroll listener and the callbacks are built with this view and use the static accessors
 * for the page, loading and refresh state; nextPage only moves the counter, and a load starts when
 * a caller runs loader on a thread.
 */
package cn.zhui.client2441821.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ContentUtil;
import unnamed.GridScrollListener;
import unnamed.GridTextAdapter;
import unnamed.GridImgTxtResumeCallback;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.RefreshCallback;
import unnamed.ResultItem;

/** An image-text grid (uiType 3): cells of image and title; the next page loads at the end of the grid. */
public class CListGridImgTxtView extends LinearLayout implements AdapterView.OnItemClickListener {
    /**
     * Also divides the screen width to give the cell width passed to the adapter, for example 720
     * / 2 = 360.
     */
    private static final int COLUMNS = 2;
    private BaseActivity activity;
    private ActionItem item;
    private GridView grid;
    private GridTextAdapter adapter;
    private final ArrayList items = new ArrayList();
    /**
     * Starts at -1 and goes back to -1 on reload; otherwise only the accessors read or write it.
     */
    private int lastFirstVisible = -1;
    private int currentPage = 1;
    private int pageCount = 1;
    private boolean loading;
    /** The next loaded page replaces the cells instead of being appended. */
    private boolean refreshing;
    private Dialog loadingDialog;
    private final Runnable loader = new Loader();

    public CListGridImgTxtView(Context context) {
        super(context);
    }

    public void setup(BaseActivity activity, ActionItem item, LoadResult result) {
        this.activity = activity;
        this.item = item;
        loadingDialog = LoadingDialog.create(activity);
        grid = new GridView(activity);
        grid.setNumColumns(COLUMNS);
        adapter = new GridTextAdapter(activity, items, activity.screenWidth / COLUMNS);
        grid.setAdapter(adapter);
        grid.setOnScrollListener(new GridScrollListener(this));
        grid.setOnItemClickListener(this);
        addView(grid, new LayoutParams(-1, -1));
        activity.addResumeCallback(new GridImgTxtResumeCallback(this));
        activity.addLoadMoreCallback(new RefreshCallback(this));
        // refreshing is false here, so the first result is appended to the empty list.
        show(result);
    }

    private void show(LoadResult result) {
        // show never clears refreshing, so each page replaces the cells until setRefreshing(false)
        // is called.
        if (refreshing) {
            items.clear();
        }
        items.addAll(result.items);
        pageCount = result.pageInfo.totalPages;
        adapter.notifyDataSetChanged();
        activity.onLoadResult(result);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, and every element must be a ResultItem for the cast to
        // work.
        ActionItem action = ContentUtil.defaultAction((ResultItem) items.get(position));
        if (action != null) {
            ActionDispatcher.dispatch(activity, action, null);
        }
    }

    /** Loads the current page off the UI thread and shows it on the UI thread. */
    private final class Loader implements Runnable {
        public void run() {
            // Set on the worker thread as well, covering runs started without reload.
            loading = true;
            LoadResult result = null;
            String error = null;
            try {
                result = ContentUtil.loadList(activity, item, "", currentPage, 0, false);
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final LoadResult loaded = result;
            final String message = error;
            post(new Runnable() {
                public void run() {
                    // The flag and the dialog are reset for every outcome before the result is
                    // shown or the message is reported.
                    loading = false;
                    loadingDialog.dismiss();
                    if (loaded != null && loaded.status.success) {
                        show(loaded);
                    } else {
                        // With no result, the exception text is shown with a null status;
                        // otherwise the result's own message and status are used.
                        ActionDispatcher.showMessage(activity, loaded == null ? message : loaded.status.message,
                                loaded == null ? null : loaded.status);
                    }
                }
            });
        }
    }

    public static int lastFirstVisibleOf(CListGridImgTxtView v) {
        return v.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridImgTxtView v, int first) {
        v.lastFirstVisible = first;
    }

    public static int currentPageOf(CListGridImgTxtView v) {
        return v.currentPage;
    }

    public static int pageCountOf(CListGridImgTxtView v) {
        return v.pageCount;
    }

    public static boolean isLoading(CListGridImgTxtView v) {
        return v.loading;
    }

    public static void setLoading(CListGridImgTxtView v, boolean loading) {
        v.loading = loading;
    }

    public static void setRefreshing(CListGridImgTxtView v, boolean refreshing) {
        v.refreshing = refreshing;
    }

    public static void nextPage(CListGridImgTxtView v) {
        v.currentPage++;
    }

    public static Dialog loadingDialogOf(CListGridImgTxtView v) {
        return v.loadingDialog;
    }

    public static Runnable loaderOf(CListGridImgTxtView v) {
        return v.loader;
    }

    public static ArrayList itemsOf(CListGridImgTxtView v) {
        return v.items;
    }

    public static GridTextAdapter adapterOf(CListGridImgTxtView v) {
        return v.adapter;
    }

    /** Loads the grid again from page 1. */
    public static void reload(CListGridImgTxtView v) {
        // refreshing makes the first page replace the cells, and lastFirstVisible starts over.
        v.refreshing = true;
        v.currentPage = 1;
        v.lastFirstVisible = -1;
        v.loadingDialog.show();
        new Thread(v.loader).start();
    }
}
