/*
 * Lays out a category bar (added only when there are categories), a Gallery and a text view for
 * extra text. Pages load on a new background thread through loadRunnable. updateList posts a
 * GalleryUpdateTask to handler to merge the loaded page, and setup runs one directly to show the
 * first result. Most state is private and reached through the static accessors by the
 * collaborators that setup builds with this view: the handler, the load runnable, the adapter, the
 * listeners and the callbacks. setup must run before any other method, because it creates the
 * handler, the runnable, the dialog and the views.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.CListAdapter;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryHandler;
import unnamed.GalleryItemActionListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadMoreCallbackImpl;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshCallbackImpl;
import unnamed.GalleryUpdateTask;
import unnamed.LoadResult;
import unnamed.LoadingDialog;

/**
 * A gallery list (uiType 2): a category bar over a gallery of items that swipe; the next page
 * loads when the last loaded item is selected.
 */
public class CListGalleryView extends LinearLayout {
    /**
     * updateList posts through this field, so it fails if called before setup assigns it.
     */
    public Handler handler;
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Latest list result; getPageCount, and so loadMore, read totalPages from whatever value this
     * holds.
     */
    private LoadResult listInfo;
    private Gallery gallery;
    private GridView categoryBar;
    private TextView extraView;
    private ArrayList<ActionItem> categories;
    private final ArrayList items = new ArrayList();
    private final ArrayList gridItems = new ArrayList();
    /**
     * Index into categories; indexOf makes it -1 when the chosen category is not in the list.
     */
    private int selectedIndex;
    private int imageWidth;
    private int imageHeight;
    /**
     * One-based page for the next run of loadRunnable.
     */
    private int pageIndex = 1;
    /**
     * reload sets it true and loadMore sets it false before starting a load thread.
     */
    private boolean refreshing;
    private boolean loading;
    /**
     * Starts true; isCacheEnabled reports this flag until setFirstLoad changes it.
     */
    private boolean firstLoad = true;
    private String extraInfo;
    private Dialog progressDialog;
    private Runnable loadRunnable;

    public CListGalleryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setup(BaseActivity activity, ActionItem item, LoadResult result) {
        this.activity = activity;
        this.actionItem = item;
        this.listInfo = result;
        handler = new GalleryHandler(this);
        loadRunnable = new GalleryLoadRunnable(this);
        progressDialog = LoadingDialog.create(activity);
        // Integer division, for example a screen width of 720 gives 480 by 360, a 4:3 image at
        // two-thirds of the screen.
        imageWidth = activity.screenWidth * 2 / 3;
        imageHeight = imageWidth * 3 / 4;
        categories = result.categories;
        categoryBar = new GridView(activity);
        // Keeps at least one column when categories is empty.
        categoryBar.setNumColumns(Math.max(1, categories.size()));
        categoryBar.setAdapter(new CListAdapter(this, categories));
        // The bar is always built, so setSelectedItem can refresh its adapter, but it is added to
        // the layout only when there are categories.
        if (categories.size() > 0) {
            addView(categoryBar, new LayoutParams(-1, -2));
        }
        gallery = new Gallery(activity);
        gallery.setSpacing(8);
        gallery.setOnItemClickListener(new GalleryItemActionListener(this));
        // The selection listener also gets the first result.
        gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, result));
        addView(gallery, new LayoutParams(-1, -2));
        extraView = new TextView(activity);
        extraView.setPadding(16, 16, 16, 16);
        addView(extraView, new LayoutParams(-1, -2));
        activity.addResumeCallback(new GalleryRefreshCallbackImpl(this));
        activity.addLoadMoreCallback(new GalleryLoadMoreCallbackImpl(this));
        // Runs on the calling thread rather than through handler, so the first page is merged
        // before setup returns.
        new GalleryUpdateTask(this).run();
    }

    /** Shows a failed status: its actions, then Retry unless noRetry. */
    public void showStatusDialog(BaseActivity activity, ActionDialogInfo status) {
        // One slot per action plus one for Retry. For example, two actions with noRetry false give
        // a length of 3, with Retry at index 2.
        CharSequence[] titles = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
        for (int i = 0; i < status.actions.size(); i++) {
            titles[i] = status.actions.get(i).title;
        }
        if (!status.noRetry) {
            titles[status.actions.size()] = activity.getString(R.string.retry);
        }
        // The click listener gets the same titles array that is shown, along with the status.
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(titles, new GalleryDialogClickListener(this, status, activity, titles)).show();
    }

    /** Shows the list's extra text when nothing is loaded. */
    public void showExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        // The text is shown right away; setExtraInfo later hides the view again.
        extraView.setText(extraInfo);
        extraView.setVisibility(View.VISIBLE);
    }

    public static Context contextOf(CListGalleryView v) {
        return v.getContext();
    }

    public static int selectedIndexOf(CListGalleryView v) {
        return v.selectedIndex;
    }

    /** Selects a category: the bar shows it selected and the next load is filtered by it. */
    public static void setSelectedItem(CListGalleryView v, ActionItem category) {
        // indexOf compares with equals; a category not found still has its params applied below.
        v.selectedIndex = v.categories.indexOf(category);
        // Changes the shared actionItem, so every later load, not just the next one, carries these
        // params.
        v.actionItem.extraParams = category.extraParams;
        ((android.widget.BaseAdapter) v.categoryBar.getAdapter()).notifyDataSetChanged();
    }

    /** Loads the gallery again from page 1. */
    public static void reload(CListGalleryView v) {
        v.refreshing = true;
        v.pageIndex = 1;
        // The dialog is shown on the calling thread before the load thread starts.
        v.progressDialog.show();
        new Thread(v.loadRunnable).start();
    }

    public static ArrayList getItems(CListGalleryView v) {
        return v.items;
    }

    public static ArrayList getGridItems(CListGalleryView v) {
        return v.gridItems;
    }

    public static int getImageWidth(CListGalleryView v) {
        return v.imageWidth;
    }

    public static int getImageHeight(CListGalleryView v) {
        return v.imageHeight;
    }

    public static BaseActivity getActivity(CListGalleryView v) {
        return v.activity;
    }

    public static Runnable getLoadRunnable(CListGalleryView v) {
        return v.loadRunnable;
    }

    public static ActionItem getActionItem(CListGalleryView v) {
        return v.actionItem;
    }

    public static Dialog getProgressDialog(CListGalleryView v) {
        return v.progressDialog;
    }

    public static void setLoadingDialog(CListGalleryView v, Dialog dialog) {
        v.progressDialog = dialog;
    }

    /** Mode 1 loads the gallery again from page 1. */
    public static void setLoadMode(CListGalleryView v, int mode) {
        // Any other mode leaves pageIndex as it is.
        if (mode == 1) {
            v.pageIndex = 1;
        }
    }

    public static boolean isRefreshing(CListGalleryView v) {
        return v.refreshing;
    }

    public static void setRefreshing(CListGalleryView v, boolean refreshing) {
        v.refreshing = refreshing;
    }

    public static boolean isLoading(CListGalleryView v) {
        return v.loading;
    }

    public static void setLoading(CListGalleryView v, boolean loading) {
        v.loading = loading;
    }

    public static int getPageIndex(CListGalleryView v) {
        return v.pageIndex;
    }

    public static void increasePage(CListGalleryView v) {
        v.pageIndex++;
    }

    /** The page count of the latest loaded page. */
    public static int getPageCount(CListGalleryView v) {
        return v.listInfo.pageInfo.totalPages;
    }

    public static boolean isCacheEnabled(CListGalleryView v) {
        return v.firstLoad;
    }

    public static void setFirstLoad(CListGalleryView v, boolean firstLoad) {
        v.firstLoad = firstLoad;
    }

    public static LoadResult getListInfo(CListGalleryView v) {
        return v.listInfo;
    }

    public static void setListInfo(CListGalleryView v, LoadResult listInfo) {
        v.listInfo = listInfo;
    }

    /** Keeps the extra text while items are shown. */
    public static void setExtraInfo(CListGalleryView v, String extraInfo) {
        v.extraInfo = extraInfo;
        // The text is stored, not set on the view, and the view is hidden.
        v.extraView.setVisibility(View.GONE);
    }

    /** Loads the next page, if any, unless a load is running. */
    public static void loadMore(CListGalleryView v) {
        // For example, with pageIndex 2, totalPages 3 and loading false, pageIndex becomes 3 and a
        // load starts; at 3 nothing happens. The loading flag is not set here, only through
        // setLoading.
        if (v.pageIndex < getPageCount(v) && !v.loading) {
            v.refreshing = false;
            v.pageIndex++;
            new Thread(v.loadRunnable).start();
        }
    }

    /** Merges the loaded page on the UI thread (called from the loader's thread). */
    public static void updateList(CListGalleryView v) {
        // Posted rather than run here, so the merge runs on the handler's thread instead of the
        // loader's thread.
        v.handler.post(new GalleryUpdateTask(v));
    }

    public static Gallery getGallery(CListGalleryView v) {
        return v.gallery;
    }
}
