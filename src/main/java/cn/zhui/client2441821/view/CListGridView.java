/*
 * Shows a category bar over a three-column grid of square cells. Each shown page picks the grid's
 * adapter: an image adapter once any items are held, otherwise one for grid items. A category
 * choice replaces requestItem.extraParams, and reloadCategory then fetches page 1 on a background
 * thread. The Loader posts the outcome to the UI thread, where it clears loading, dismisses the
 * dialog and shows the page or the error. Adapters and other classes reach the state through the
 * static accessors; setup must run first, because it creates the dialog and the views.
 */
package cn.zhui.client2441821.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CategoryListAdapter;
import unnamed.ContentUtil;
import unnamed.GridImageAdapter;
import unnamed.GridItemAdapter;
import unnamed.LoadResult;
import unnamed.LoadingDialog;

/**
 * A grid list (uiType 1): a category bar over square cells, image cells for the list's items or
 * cells for its grid items; a category or a grid item reloads the grid from page 1.
 */
public class CListGridView extends LinearLayout {
    /**
     * Also sets the cell size, for example a screen width of 720 gives cells of 240.
     */
    private static final int COLUMNS = 3;
    private BaseActivity activity;
    private ActionItem requestItem;
    private GridView grid;
    private GridView categoryBar;
    /**
     * Replaced in setup by the result's own list, which setCurrentCategory then searches.
     */
    private ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
    private final ArrayList imageItems = new ArrayList();
    private final ArrayList gridItems = new ArrayList();
    private int selectedIndex;
    private int cellSize;
    private int pageIndex = 1;
    /**
     * Set by reloadCategory and setLoading and cleared in the posted runnable; Loader itself never
     * sets it.
     */
    private boolean loading;
    private Dialog loadingDialog;
    private final Runnable loadRunnable = new Loader();

    public CListGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setup(BaseActivity activity, ActionItem item, LoadResult result) {
        this.activity = activity;
        this.requestItem = item;
        loadingDialog = LoadingDialog.create(activity);
        cellSize = activity.screenWidth / COLUMNS;
        categories = result.categories;
        categoryBar = new GridView(activity);
        // At least one column, even with no categories; the bar is added to the layout only when
        // there are some.
        categoryBar.setNumColumns(Math.max(1, categories.size()));
        categoryBar.setAdapter(new CategoryListAdapter(this, categories));
        if (categories.size() > 0) {
            addView(categoryBar, new LayoutParams(-1, -2));
        }
        grid = new GridView(activity);
        grid.setNumColumns(COLUMNS);
        grid.setColumnWidth(cellSize);
        addView(grid, new LayoutParams(-1, -1));
        show(result);
    }

    /** Shows a loaded page: item images when it has items, else its grid items. */
    private void show(LoadResult result) {
        // Page 1 clears both lists, and any other page appends to them.
        if (pageIndex == 1) {
            imageItems.clear();
            gridItems.clear();
        }
        imageItems.addAll(result.items);
        gridItems.addAll(result.gridItems);
        // A new adapter is made on every page. For example, a page with no items and five grid
        // items uses GridItemAdapter; once any image item is held, the image adapter is used even
        // if grid items exist.
        if (imageItems.size() > 0) {
            grid.setAdapter(new GridImageAdapter(this, activity));
        } else {
            grid.setAdapter(new GridItemAdapter(this, activity));
        }
        ((android.widget.BaseAdapter) categoryBar.getAdapter()).notifyDataSetChanged();
        activity.onLoadResult(result);
    }

    /** Loads the current page of the request off the UI thread and shows it on the UI thread. */
    private final class Loader implements Runnable {
        public void run() {
            LoadResult result = null;
            String error = null;
            try {
                // Blocking call on the worker thread; it uses pageIndex and requestItem as they
                // are when it runs.
                result = ContentUtil.loadList(activity, requestItem, "", pageIndex, 0, false);
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final LoadResult loaded = result;
            final String message = error;
            // Posted because the lists, the adapters and the dialog must be changed on the UI
            // thread.
            post(new Runnable() {
                public void run() {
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

    public static Context getHostContext(CListGridView v) {
        return v.activity;
    }

    public static int getSelectedIndex(CListGridView v) {
        return v.selectedIndex;
    }

    /** Selects category: the next load is filtered by it. */
    public static void setCurrentCategory(CListGridView v, ActionItem category) {
        // indexOf gives -1 for a category that is not in the list; its params are still applied.
        v.selectedIndex = v.categories.indexOf(category);
        // Changes the shared requestItem, so every later load, from any caller, is filtered by
        // this category.
        v.requestItem.extraParams = category.extraParams;
    }

    /** Loads the selected category from page 1. */
    public static void reloadCategory(CListGridView v) {
        // Page 1 makes show clear the old cells before adding the new ones.
        v.pageIndex = 1;
        v.loading = true;
        v.loadingDialog.show();
        new Thread(v.loadRunnable).start();
    }

    public static ArrayList getImageItems(CListGridView v) {
        return v.imageItems;
    }

    public static ArrayList getGridItems(CListGridView v) {
        return v.gridItems;
    }

    public static int getCellSize(CListGridView v) {
        return v.cellSize;
    }

    public static void setPageIndex(CListGridView v, int page) {
        // Sets the page only; a load starts when a caller runs getLoadRunnable on a thread.
        v.pageIndex = page;
    }

    public static ActionItem getRequestItem(CListGridView v) {
        return v.requestItem;
    }

    public static void setLoading(CListGridView v, boolean loading) {
        v.loading = loading;
    }

    public static Dialog getLoadingDialog(CListGridView v) {
        return v.loadingDialog;
    }

    public static Runnable getLoadRunnable(CListGridView v) {
        return v.loadRunnable;
    }
}
