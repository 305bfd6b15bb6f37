/*
 * Extends ShopPageView with a load-then-show flow. setData stores the activity and item, registers
 * resume and load-more callbacks, shows a loading dialog and starts CommodityLoadRunnable on a new
 * thread. The loaded content comes back through setUI, which rebuilds the children on the UI
 * thread, and loadMore runs the same load again. The result and the loading flag live here, but
 * helpers write them through the static accessors.
 */
package cn.zhui.client2441821.view;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import unnamed.ActionDialogInfo;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CartCountTask;
import unnamed.CommodityActionCallback;
import unnamed.CommodityLoadMoreCallback;
import unnamed.CommodityLoadRunnable;
import unnamed.CommodityResult;
import unnamed.LoadingDialog;

/** A commodity (or a shop's detail page): loads it off the UI thread, then shows its detail page,
 *  the cart badge and its actions (cart, buy...). */
public class CommodityDetailPageView extends ShopPageView {
    /**
     * new Handler() binds to the looper of the thread that builds the view, so the view must be
     * built on the UI thread for the posts from setUI to land there.
     */
    private final Handler uiHandler = new Handler();
    private ActionItem actionItem;
    private CommodityResult result;
    private boolean loading;
    private LoadingDialog loadingDialog;
    private CommodityLoadRunnable loadRunnable;
    public CommodityLoadMoreCallback loadMoreCallback;
    public CommodityActionCallback actionCallback;

    public CommodityDetailPageView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, ActionItem item) {
        // activity is a field inherited from ShopPageView.
        this.activity = activity;
        this.actionItem = item;
        loadingDialog = LoadingDialog.create(activity);
        loadRunnable = new CommodityLoadRunnable(this);
        loadMoreCallback = new CommodityLoadMoreCallback(this);
        actionCallback = new CommodityActionCallback(this);
        activity.addResumeCallback(actionCallback);
        activity.addLoadMoreCallback(loadMoreCallback);
        loadingDialog.show();
        new Thread(loadRunnable).start();
    }

    /** Shows the loaded page; called from the loading thread, so the views are built on the UI thread. */
    public void setUI(final BaseActivity activity, final CommodityResult.Content content) {
        uiHandler.post(new Runnable() {
            public void run() {
                // All children are removed first, so a reload replaces the page instead of
                // stacking a second one below it.
                removeAllViews();
                WeShopDetailPageView page = new WeShopDetailPageView(activity);
                page.setData(activity, content);
                // A height of 0 with weight 1 gives the page whatever space remains after the text
                // and buttons added next. This works only if the inherited LayoutParams type takes
                // a weight.
                addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
                TextView badge = addText("");
                addActionButtons(content.actions);
                // The badge is added empty and handed to CartCountTask to fill.
                new CartCountTask(activity, badge, null).execute();
                // Runs after the views exist, so the callback sees the built page.
                actionCallback.onAction();
            }
        });
    }

    public void showStatus(BaseActivity activity, ActionDialogInfo status) {
        ActionDispatcher.showMessage(activity, status.message, status);
    }

    /** The page has no further pages: loading more loads it again. */
    public static void loadMore(CommodityDetailPageView v, BaseActivity activity) {
        // Each call shows the dialog and starts another thread; nothing here checks the loading
        // flag first.
        v.loadingDialog.show();
        new Thread(v.loadRunnable).start();
    }

    public static BaseActivity getActivity(CommodityDetailPageView v) {
        return v.activity;
    }

    public static CommodityResult getResult(CommodityDetailPageView v) {
        return v.result;
    }

    public static void setResult(CommodityDetailPageView v, CommodityResult result) {
        v.result = result;
    }

    public static boolean isLoading(CommodityDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(CommodityDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static ActionItem getActionItem(CommodityDetailPageView v) {
        return v.actionItem;
    }

    public static Handler getUiHandler(CommodityDetailPageView v) {
        return v.uiHandler;
    }

    public static LoadingDialog getLoadingDialog(CommodityDetailPageView v) {
        return v.loadingDialog;
    }

    public static Runnable getLoadRunnable(CommodityDetailPageView v) {
        return v.loadRunnable;
    }
}
