/*
 * Hosts one module page as a vertical stack: a menu bar that bindPage inserts at the top, a hidden
 * progress wheel, and a frame in which a scrolling native list and a hidden WebView share the same
 * space. bindPage stores the activity, the item and the page's module, then runs a
 * ModulePageRefresher at once. Later loads start the shared loadRunnable on a new thread, either
 * behind the loading dialog (onReload) or behind the wheel (onRefresh). onModuleLoaded posts
 * another refresher to the main-looper handler. The static accessors give the helper classes reach
 * into the private state.
 */
package cn.zhui.client2441821.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.ModulePageLayout;
import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.Module;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefresher;
import unnamed.ModulePageReloadCallback;
import unnamed.PageData;
import unnamed.ReloadCallback;

/**
 * A module page in BaseActivity: the slide menu over the module, shown as HTML or built natively.
 * The menu's refresh and reload rows load the module again off the UI thread.
 */
public class ModulePageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem item;
    private String moduleId;
    /**
     * Starts as the page's config from bindPage and can be replaced through setModule; volatile,
     * like refreshing, because the loader thread and the UI thread may both read and write it.
     */
    private volatile Module module;
    /**
     * Only read and written through isRefreshing and setRefreshing; nothing in this class sets it.
     */
    private volatile boolean refreshing;
    /**
     * Bound to the main looper, so a Runnable posted here runs on the UI thread whichever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog loadingDialog;
    /**
     * The same instance is handed to every new loader Thread that onReload and onRefresh start.
     */
    private final Runnable loadRunnable = new ModulePageLoadTask(this);
    private final ReloadCallback reloadCallback = new ModulePageReloadCallback(this);
    private final ReloadCallback refreshCallback = new ModulePageRefreshCallback(this);
    /**
     * Hidden until onRefresh shows it; stopRefreshAnimation hides it again.
     */
    private final ProgressBar refreshWheel;
    private final ScrollView nativeLayout;
    private final ModulePageLayout moduleList;
    private final WebView webView;

    public ModulePageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        refreshWheel = new ProgressBar(context);
        refreshWheel.setVisibility(GONE);
        // Added at index 0 here, and bindPage later inserts the menu bar at index 0, so the final
        // order is menu bar, wheel, content.
        addView(refreshWheel);
        // The native list and the WebView are stacked in one FrameLayout so they fill the same
        // area; the WebView starts GONE, so the native list shows first.
        FrameLayout content = new FrameLayout(context);
        nativeLayout = new ScrollView(context);
        moduleList = new ModulePageLayout(context);
        nativeLayout.addView(moduleList);
        content.addView(nativeLayout);
        webView = new WebView(context);
        webView.setVisibility(GONE);
        content.addView(webView);
        // A height of 0 with weight 1 gives the content all the height left over after the menu
        // bar and the wheel.
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Shows page, opened by item, in activity; its actions are the menu's rows. */
    public void bindPage(BaseActivity activity, ActionItem item, PageData page) {
        this.activity = activity;
        this.item = item;
        // page.config must be non-null, or the next line throws a NullPointerException.
        this.module = page.config;
        this.moduleId = page.config.id;
        loadingDialog = LoadingDialog.create(activity);
        // The menu's refresh row invokes refreshCallback and its reload row invokes
        // reloadCallback.
        addView(new BaseMenuBar(activity, page.actions, moduleId, activity.imageLoader, new BaseMenuBar.MenuListener() {
            public void refresh() {
                refreshCallback.invoke();
            }

            public void reload() {
                reloadCallback.invoke();
            }
        }), 0);
        // Runs synchronously on the caller's thread, whereas onModuleLoaded posts the same kind of
        // refresher through the handler.
        new ModulePageRefresher(this).run();
    }

    /** The failed status of a load: its actions, Retry (unless noRetry) and Cancel. */
    public void showActionDialog(Context context, ActionDialogInfo status) {
        // One slot per action, plus Retry and Cancel: with 3 actions, Retry is at index 3 and
        // Cancel at 4 (5 items); with noRetry, Cancel is at index 3 (4 items).
        int count = status.actions.size() + (status.noRetry ? 1 : 2);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < status.actions.size(); i++) {
            items[i] = status.actions.get(i).title;
        }
        if (!status.noRetry) {
            items[status.actions.size()] = context.getString(R.string.dialog_button_retry);
        }
        items[count - 1] = context.getString(R.string.menu_cancel);
        // The listener receives the items array so it can map the tapped index back to an action,
        // Retry or Cancel.
        new AlertDialog.Builder(context).setTitle(status.message)
                .setItems(items, new ModulePageItemClickListener(this, status, context, items)).show();
    }

    public static Activity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static boolean isRefreshing(ModulePageView view) {
        return view.refreshing;
    }

    public static void setRefreshing(ModulePageView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static Module getModule(ModulePageView view) {
        return view.module;
    }

    public static void setModule(ModulePageView view, Module module) {
        view.module = module;
    }

    public static String getModuleId(ModulePageView view) {
        return view.moduleId;
    }

    public static String getModuleParam(ModulePageView view) {
        // An item-less page yields "" rather than null, although actionParam itself may still be
        // null.
        return view.item == null ? "" : view.item.actionParam;
    }

    public static Handler getHandler(ModulePageView view) {
        return view.handler;
    }

    public static Handler getErrorHandler(ModulePageView view) {
        // Returns the same main-looper handler as getHandler.
        return view.handler;
    }

    /** A module came: shown on the UI thread. */
    public static void onModuleLoaded(ModulePageView view) {
        view.handler.post(new ModulePageRefresher(view));
    }

    public static Dialog getLoadingDialog(ModulePageView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadRunnable(ModulePageView view) {
        return view.loadRunnable;
    }

    public static ViewGroup getNativeLayout(ModulePageView view) {
        return view.nativeLayout;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static ModulePageLayout getModuleList(ModulePageView view) {
        return view.moduleList;
    }

    public static void stopRefreshAnimation(ModulePageView view) {
        view.refreshWheel.setVisibility(GONE);
    }

    /** Loads the module again behind the loading dialog. */
    public static void onReload(ModulePageView view) {
        // The dialog is shown on the calling thread before the worker starts; this class never
        // dismisses it.
        view.loadingDialog.show();
        new Thread(view.loadRunnable).start();
    }

    /** Loads the module again behind the refresh wheel. */
    public static void onRefresh(ModulePageView view) {
        view.refreshWheel.setVisibility(VISIBLE);
        new Thread(view.loadRunnable).start();
    }
}
