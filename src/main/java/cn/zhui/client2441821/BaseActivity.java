/*
 * Turns a launch intent's extras into one screen. onCreate measures the display, wires the title
 * bar, an optional title overlay and optional page tabs. It then calls buildView, which picks
 * views by the extras present and adds them to mainLayout. Views built here register callbacks in
 * the lists this class holds, and the lifecycle overrides fan each event out to them. The tabs
 * keep their state in pages, selectedPage and taskRunning, and selectPage swaps the content by
 * dispatching the chosen action into the emptied mainLayout.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Menu;
import android.view.ViewGroup;

import java.util.ArrayList;

import cn.zhui.client2441821.view.WeShopLoginView;
import cn.zhui.client2441821.view.ActionView;
import cn.zhui.client2441821.component.LayoutRelative;
import cn.zhui.client2441821.view.ModulePageView;
import cn.zhui.client2441821.view.ContentShowView;
import cn.zhui.client2441821.view.WeShopCommentListView;
import unnamed.ContentMenuHelper;
import unnamed.ContentShowInfo;
import unnamed.ActionCallback2;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import cn.zhui.client2441821.view.CListFullView;
import cn.zhui.client2441821.view.CListGalleryView;
import cn.zhui.client2441821.view.CListGridImgTxtView;
import cn.zhui.client2441821.view.CListGridView;
import cn.zhui.client2441821.view.CListMapView;
import cn.zhui.client2441821.view.CListView;
import cn.zhui.client2441821.view.CShakeView;
import cn.zhui.client2441821.view.CommodityDetailPageView;
import cn.zhui.client2441821.view.WeShopCartView;
import cn.zhui.client2441821.view.WeShopEvaluationView;
import cn.zhui.client2441821.view.WeShopFinishView;
import cn.zhui.client2441821.view.WeShopLogisticView;
import cn.zhui.client2441821.view.WeShopMyOrderView;
import cn.zhui.client2441821.view.WeShopOrderSubmitView;
import cn.zhui.client2441821.view.WeShopPicPickerView;
import cn.zhui.client2441821.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2441821.view.WeShopUserInfoView;
import unnamed.ActionDispatcher;
import unnamed.CommodityResult;
import unnamed.CoverInfo;
import unnamed.LoadResult2;
import unnamed.LogisticResponse;
import unnamed.OrderData;
import unnamed.ReceiverInfo;
import unnamed.ShopCartListResult;
import unnamed.WsOrderInfo;
import unnamed.ActionHandler;
import unnamed.ActivityActionClickListener;
import unnamed.ActivityPageClickListener;
import unnamed.ActivityPageTouchCallback;
import unnamed.ActivityTabClickListener;
import unnamed.ActivityTouchListener;
import android.view.KeyEvent;

import cn.zhui.client2441821.view.PersonDetailPageView;
import cn.zhui.client2441821.view.WeShopFriendDynamicView;
import cn.zhui.client2441821.view.WeShopMessageHistroyListView;
import cn.zhui.client2441821.view.WeShopMessageLastListView;
import unnamed.ActionCallback;
import unnamed.HistoryListener;
import unnamed.PersonDetailResult;
import unnamed.DestroyCallback;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemLayout;
import unnamed.LoadMoreCallback;
import unnamed.LoadResult;
import unnamed.PageData;
import unnamed.PageTouchCallback;
import unnamed.ProgressUpdateTask;
import unnamed.MapViewPauser;
import unnamed.MapViewRestorer;
import unnamed.SaveStateCallback;
import unnamed.ShareResult;

/**
 * The generic host: reads the intent extras of the task that started it and builds the matching
 * view. Views register here for the activity's results and saved state. Its chrome: a title bar
 * (back, title, action), page tabs for the other actions of the entry it was opened from, and an
 * overlay with the title that goes after a moment or at a tap.
 */
public class BaseActivity extends Activity {
    /**
     * Each listener receives every activity result and has to filter by request code itself.
     */
    private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
    /**
     * Each callback writes into the outgoing bundle, and the content comes back to views through
     * savedState on recreation.
     */
    private final ArrayList<SaveStateCallback> saveStateCallbacks = new ArrayList<SaveStateCallback>();
    /** The state saved before this activity was recreated, or null; views restore from it. */
    public Bundle savedState;
    /** The screen's root layout; views are added to it. */
    public LayoutRelative mainLayout;
    public ImageLoader imageLoader;
    /**
     * Display width in pixels. The tab indicator divides it among the tabs.
     */
    public int screenWidth;
    /**
     * Set only when the launch carried an ActionItem; otherwise it stays null, and onPageTouched
     * checks for that.
     */
    public View overlayView;
    /** What the title bar's action button does; the button shows only when a view sets it. */
    public ActionHandler actionHandler;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so that a tap can cancel the pending delayed hide.
     */
    private Runnable hideOverlay;
    private PageTouchCallback pageTouchCallback;
    /**
     * The actions behind the tabs. The list stays empty unless addPages runs, and selectPage
     * bounds its index by this size.
     */
    private ArrayList<ActionItem> pages = new ArrayList<ActionItem>();
    /**
     * Index of the shown tab. It starts at 0 and is changed by addPages on a match and by
     * selectPage.
     */
    private int selectedPage;
    /**
     * Set through setTaskRunning. While true, selectPage ignores requests so that two indicator
     * slides cannot overlap.
     */
    private boolean taskRunning;
    private View pageIndicator;
    private final ArrayList<ActionCallback2> resumeCallbacks = new ArrayList<ActionCallback2>();
    private final ArrayList<DestroyCallback> destroyCallbacks = new ArrayList<DestroyCallback>();
    private final ArrayList<ActionCallback> finishCallbacks = new ArrayList<ActionCallback>();
    private final ArrayList<HistoryListener> historyListeners = new ArrayList<HistoryListener>();
    private final ArrayList<LoadMoreCallback> loadMoreCallbacks = new ArrayList<LoadMoreCallback>();
    /**
     * The launcher icon, decoded once in onCreate; defaultIcon refers to the same bitmap.
     */
    public Bitmap defaultImage;
    public Bitmap defaultIcon;
    public int screenHeight;
    /** Set by a map list: the map pauses and restores with the screen. */
    public MapViewPauser mapViewPauser;
    public MapViewRestorer mapViewRestorer;
    /**
     * Non-null only on the ContentShow branch, and only then does the options menu come from the
     * content page.
     */
    private ContentShowView contentShowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any view is built, so views created in buildView can restore from it.
        savedState = savedInstanceState;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        defaultIcon = defaultImage;
        imageLoader = new ImageLoader(this);
        setContentView(R.layout.base_activity);
        // Every content view goes into this layout, which is nested in the page_content frame.
        mainLayout = new LayoutRelative(this);
        ((FrameLayout) findViewById(R.id.page_content)).addView(mainLayout);
        findViewById(R.id.title_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.title_action).setOnClickListener(new ActivityActionClickListener(this));
        // Receives every touch first, through dispatchTouchEvent.
        pageTouchCallback = new ActivityPageTouchCallback(this);
        pageIndicator = findViewById(R.id.page_indicator);
        // Extras can be null when the intent carried none, so every read below checks for that.
        Bundle extras = getIntent().getExtras();
        ActionItem item = extras == null ? null : (ActionItem) extras.getSerializable("ActionItem");
        if (item != null) {
            setTitle(item.title);
            // The overlay shows the action's title until a tap, or until the runnable posted below
            // runs after 2000 ms.
            overlayView = findViewById(R.id.page_overlay);
            ((TextView) overlayView).setText(item.title);
            overlayView.setVisibility(View.VISIBLE);
            overlayView.setOnClickListener(new HideViewClickListener(this));
            hideOverlay = new HideViewRunnable(this);
            handler.postDelayed(hideOverlay, 2000);
        }
        InnerItem inner = extras == null ? null : (InnerItem) extras.getSerializable("InnerItem");
        // Tabs appear only when the entry says more items exist. They come from the group's items
        // when there is a group, otherwise from the page's action items.
        if (inner != null && inner.hasMore) {
            addPages(inner.group != null ? inner.group.items : inner.page.actionItems, item);
        }
        // Runs last so the title bar, overlay and tabs already exist when views register with
        // them.
        buildView(extras);
    }

    /** Builds the view that the extras name: one branch per extra. */
    private void buildView(Bundle extras) {
        // With no extras, the screen is left with an empty content area.
        if (extras == null) {
            return;
        }
        // Only the first key present in this chain is used. A launch that has both ApiFormShowList
        // and ListInfo gets the form. When none of the four keys is present, buildShopView
        // decides.
        if (extras.containsKey("ApiFormShowList")) {
            ActionView form = new ActionView(this);
            form.bind(this, (ActionItem) extras.getSerializable("ActionItem"),
                    (ShareResult) extras.getSerializable("ApiFormShowList"), extras.getInt("ShareType"));
            mainLayout.addView(form, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (extras.containsKey("ListInfo")) {
            buildList((ActionItem) extras.getSerializable("ActionItem"), (LoadResult) extras.getSerializable("ListInfo"));
        } else if (extras.containsKey("ContentShow")) {
            contentShowView = new ContentShowView(this);
            mainLayout.addView(contentShowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentShowView.bind(this, (ActionItem) extras.getSerializable("ContentShow"));
        } else if (extras.containsKey("CommentList")) {
            WeShopCommentListView comments = new WeShopCommentListView(this);
            mainLayout.addView(comments, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            comments.bind(this, (ActionItem) extras.getSerializable("CommentList"));
        } else {
            buildShopView(extras);
        }
        // The following checks are independent of the chain above and of each other. Each key
        // present adds one more full-size view (-1 is MATCH_PARENT) on top, so several keys stack
        // views.
        ActionItem item = (ActionItem) extras.getSerializable("ActionItem");
        if (extras.containsKey("MessageLast")) {
            WeShopMessageLastListView view = new WeShopMessageLastListView(this);
            mainLayout.addView(view, new RelativeLayout.LayoutParams(-1, -1));
            view.bind(this, item);
        }
        if (extras.containsKey("MessageHistory")) {
            WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
            mainLayout.addView(view, new RelativeLayout.LayoutParams(-1, -1));
            view.bind(this, item);
        }
        if (extras.containsKey("PersonDetail")) {
            PersonDetailPageView view = new PersonDetailPageView(this);
            mainLayout.addView(view, new RelativeLayout.LayoutParams(-1, -1));
            view.bind(this, item);
        }
        if (extras.containsKey("WeShopLogin")) {
            mainLayout.addView(new WeShopLoginView(this), new RelativeLayout.LayoutParams(-1, -1));
        }
        if (extras.containsKey("FriendDynamic")) {
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            mainLayout.addView(view, new RelativeLayout.LayoutParams(-1, -1));
            view.bind(this, item);
        }
        if (extras.containsKey("ModulePage")) {
            ModulePageView page = new ModulePageView(this);
            // This view is bound before it is added, unlike the others, which are added first.
            page.bindPage(this, (ActionItem) extras.getSerializable("ActionItem"), (PageData) extras.getSerializable("ModulePage"));
            mainLayout.addView(page, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /** The shop's screens: one branch per extra, or per action type where the view loads itself. */
    private void buildShopView(Bundle extras) {
        // item may be null. The action-type branches check it, while the data-extra branches do
        // not need it.
        ActionItem item = (ActionItem) extras.getSerializable("ActionItem");
        android.view.View view = null;
        // A data extra wins over the action type. Action types are consulted only when none of
        // these seven keys is present.
        if (extras.containsKey("ShopCartListInfo")) {
            view = new WeShopCartView(this);
            ((WeShopCartView) view).setData(this, (ShopCartListResult) extras.getSerializable("ShopCartListInfo"));
        } else if (extras.containsKey("WsOrderInfo")) {
            view = new WeShopOrderSubmitView(this);
            ((WeShopOrderSubmitView) view).setData(this, (WsOrderInfo) extras.getSerializable("WsOrderInfo"));
        } else if (extras.containsKey("LogisticInfo")) {
            view = new WeShopLogisticView(this);
            ((WeShopLogisticView) view).setData(this, (LogisticResponse) extras.getSerializable("LogisticInfo"));
        } else if (extras.containsKey("MyOrderInfo")) {
            view = new WeShopMyOrderView(this);
            ((WeShopMyOrderView) view).setData(this, item, (OrderData) extras.getSerializable("MyOrderInfo"));
        } else if (extras.containsKey("UserInfo")) {
            view = new WeShopUserInfoView(this);
            ((WeShopUserInfoView) view).bind(this, (LoadResult2) extras.getSerializable("UserInfo"), extras.getString("PlusParams"));
        } else if (extras.containsKey("ReceiverInfo")) {
            view = new WeShopReceiverAddressMgtView(this);
            ((WeShopReceiverAddressMgtView) view).a(this, (ReceiverInfo) extras.getSerializable("ReceiverInfo"));
        } else if (extras.containsKey("CoverInfo")) {
            view = new WeShopPicPickerView(this);
            ((WeShopPicPickerView) view).setData(this, (CoverInfo) extras.getSerializable("CoverInfo"), extras.<unnamed.PicItem>getParcelableArrayList("SelectedPics"));
        } else if (item != null && (item.actionType == ActionDispatcher.COMMODITY || item.actionType == ActionDispatcher.SHOP_DETAIL)) {
            view = new CommodityDetailPageView(this);
            ((CommodityDetailPageView) view).setData(this, item);
        } else if (item != null && item.actionType == ActionDispatcher.EVALUATION) {
            view = new WeShopEvaluationView(this);
            ((WeShopEvaluationView) view).setData(this, item);
        } else if (item != null && item.actionType == ActionDispatcher.FINISH) {
            view = new WeShopFinishView(this);
            ((WeShopFinishView) view).setData(this, item);
        } else if (item != null && item.actionType == ActionDispatcher.ORDER_RESULT) {
            view = new android.widget.TextView(this);
            ((android.widget.TextView) view).setText(extras.getBoolean("buyok") ? R.string.order_result_paid : R.string.order_result_unpaid);
        }
        // When nothing matched, no view is added and the content stays empty.
        if (view != null) {
            mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** The page a view loaded: its title becomes the screen's. */
    public void onPageResult(CommodityResult result) {
        // A null result leaves the current title.
        if (result != null) {
            setTitle(result.info.content.title);
        }
    }

    /** The list view of item.uiType, as ListLoadTask builds it in place. */
    private void buildList(ActionItem item, LoadResult result) {
        View view;
        // Every path assigns view, because the default case catches any other uiType.
        switch (item.uiType) {
            case 2:
                CListGalleryView gallery = new CListGalleryView(this);
                gallery.setup(this, item, result);
                view = gallery;
                break;
            case 1:
                CListGridView grid = new CListGridView(this);
                grid.setup(this, item, result);
                view = grid;
                break;
            case 10:
                // Without a "1" in the exist_map string resource there is no break, and execution
                // falls into default. A uiType of 10 then shows a plain list.
                if (getString(R.string.exist_map).equals("1")) {
                    CListMapView map = new CListMapView(this);
                    map.setup(this, result);
                    view = map;
                    break;
                }
                // without a map, a plain list
            default:
                CListView list = new CListView(this);
                list.setup(this, item, result);
                view = list;
                break;
            // These shake types get no load result; the view gets only the action.
            case 11:
            case 12:
            case 18:
            case 19:
                CShakeView shake = new CShakeView(this);
                shake.setup(this, item);
                view = shake;
                break;
            case 4:
                CListFullView full = new CListFullView(this);
                full.setup(this, item, result);
                view = full;
                break;
            case 3:
                CListGridImgTxtView gridText = new CListGridImgTxtView(this);
                gridText.setup(this, item, result);
                view = gridText;
                break;
        }
        mainLayout.addView(view, new RelativeLayout.LayoutParams(-1, -1));
    }

    public void setTitleBar(String title, View.OnClickListener action) {
        // setTitle also reaches onTitleChanged. The text view is additionally set here directly
        // when the layout has one.
        setTitle(title);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /** A content page puts its own items in the options menu. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (contentShowView != null) {
            // The helper rebuilds the menu each time it is about to show. Returning true lets it
            // display.
            new ContentMenuHelper(contentShowView).updateMenu(menu);
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /** The title of the content page that was loaded last. */
    public void showContentInfo(ContentShowInfo info) {
        setTitle(info.title);
    }

    /** The person page a view loaded: the person's name becomes the screen's title. */
    public void onPageResult(PersonDetailResult result) {
        if (result != null && result.content.data != null && result.content.data.header.profile != null) {
            setTitle(result.content.data.header.profile.name);
        }
    }

    /** One tab per action; the tab of the action this screen opened with is selected. */
    private void addPages(ArrayList<ActionItem> items, ActionItem opened) {
        LinearLayout tabs = (LinearLayout) findViewById(R.id.page_tabs);
        tabs.setVisibility(View.VISIBLE);
        // Touches on the tab strip go to an activity listener instead of falling through to the
        // page.
        tabs.setOnTouchListener(new ActivityTouchListener(this));
        // Holds the caller's list itself rather than a copy.
        pages = items;
        for (int i = 0; i < items.size(); i++) {
            ItemLayout tab = new ItemLayout(this, this);
            tab.label.setText(items.get(i).title);
            tab.container.setOnClickListener(new ActivityPageClickListener(this, i));
            tab.label.setOnClickListener(new ActivityTabClickListener(this, i));
            // Zero width with weight 1 gives every tab an equal share of the strip.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Integer division: three tabs on a 720-pixel screen make the indicator 240 wide.
        pageIndicator.getLayoutParams().width = screenWidth / items.size();
        for (int i = 0; i < items.size() && opened != null; i++) {
            // A tab matches only on the same action type and an equal title. The first match wins,
            // and with no match tab 0 stays selected at margin 0.
            if (items.get(i).actionType == opened.actionType && items.get(i).title.equals(opened.title)) {
                selectedPage = i;
                // Moves the indicator under the matched tab: tab 2 at width 240 gets a left margin
                // of 480.
                stepProgress(this, i * pageIndicator.getLayoutParams().width);
                break;
            }
        }
    }

    /** Shows page n of the tabs: its action's view replaces the current one; the indicator slides. */
    public void selectPage(int page, boolean animate) {
        // Ignores requests while a slide is running, for the tab already shown, and for indices
        // past the end.
        if (taskRunning || page == selectedPage || page >= pages.size()) {
            return;
        }
        // Computed before selectedPage changes. Going from tab 0 to tab 2 at width 240 gives 480,
        // and going back gives -480.
        int delta = (page - selectedPage) * pageIndicator.getLayoutParams().width;
        selectedPage = page;
        // The old content is cleared first, because dispatch adds the new view into mainLayout.
        mainLayout.removeAllViews();
        ActionDispatcher.dispatch(this, pages.get(page), null, -1, mainLayout,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        if (animate && delta != 0) {
            // The task receives the distance and a step of 20 whose sign gives the direction.
            new ProgressUpdateTask(this).execute(Math.abs(delta), delta > 0 ? 20 : -20);
        } else {
            stepProgress(this, delta);
        }
    }

    public static void setTaskRunning(BaseActivity activity, boolean running) {
        activity.taskRunning = running;
    }

    /** Moves the page indicator by delta pixels. */
    public static void stepProgress(BaseActivity activity, int delta) {
        ((LinearLayout.LayoutParams) activity.pageIndicator.getLayoutParams()).leftMargin += delta;
        // Editing the layout params in place does not redraw the view; requestLayout makes the new
        // margin take effect.
        activity.pageIndicator.requestLayout();
    }

    /** The title bar shows the screen's title. */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        // The null check covers a layout that lacks the title text view.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /** A touch on the page: the overlay goes at once. */
    public void onPageTouched() {
        if (overlayView != null) {
            // Removing the pending runnable keeps it from firing later on an overlay that is
            // already gone.
            handler.removeCallbacks(hideOverlay);
            overlayView.setVisibility(View.GONE);
        }
    }

    /** Takes the focus (and the keyboard) from the focused view. */
    public void clearFocus() {
        View focused = getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The page callback only observes the event; normal dispatch still runs, and its result is
        // returned.
        pageTouchCallback.onPageTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /** Keeps the list's latest page, so a rebuilt screen shows it. */
    public void onLoadResult(LoadResult result) {
        // Replaces the ListInfo extra on this activity's own intent. That is the key buildView
        // reads to choose and fill a list.
        getIntent().putExtra("ListInfo", result);
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    public void addSaveStateCallback(SaveStateCallback callback) {
        saveStateCallbacks.add(callback);
    }

    public void addResumeCallback(ActionCallback2 callback) {
        resumeCallbacks.add(callback);
    }

    public void addDestroyCallback(DestroyCallback callback) {
        destroyCallbacks.add(callback);
    }

    public void addFinishCallback(ActionCallback callback) {
        finishCallbacks.add(callback);
    }

    /** The finish callbacks run first, so that they can set the result. */
    @Override
    public void finish() {
        // Each dispatch loop walks a copy of its list, so a callback that registers another
        // callback during the loop does not break the iteration.
        for (ActionCallback callback : new ArrayList<ActionCallback>(finishCallbacks)) {
            callback.onAction();
        }
        super.finish();
    }

    public void addHistoryListener(HistoryListener listener) {
        historyListeners.add(listener);
    }

    /** A key press is told to the history listeners first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (HistoryListener listener : new ArrayList<HistoryListener>(historyListeners)) {
            // Every key press is reported, not only back, and default key handling still follows.
            listener.onStep(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void addLoadMoreCallback(LoadMoreCallback callback) {
        loadMoreCallbacks.add(callback);
    }

    /** Asks the screen's content to load again. */
    public void loadMore() {
        for (LoadMoreCallback callback : new ArrayList<LoadMoreCallback>(loadMoreCallbacks)) {
            callback.onLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Visibility is re-read on every resume, so a handler set while building the view shows
        // the button.
        findViewById(R.id.title_action).setVisibility(actionHandler == null ? View.GONE : View.VISIBLE);
        for (ActionCallback2 callback : new ArrayList<ActionCallback2>(resumeCallbacks)) {
            callback.onAction();
        }
    }

    @Override
    protected void onPause() {
        if (mapViewPauser != null) {
            // The map pauses before the activity's own pause.
            mapViewPauser.pause();
        }
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mapViewRestorer != null) {
            // The map restores after the base class has restored the views.
            mapViewRestorer.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        // Views tear down before the activity itself is destroyed.
        for (DestroyCallback callback : new ArrayList<DestroyCallback>(destroyCallbacks)) {
            callback.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so view state is already in outState when the callbacks add their own
        // entries.
        for (SaveStateCallback callback : saveStateCallbacks) {
            callback.saveState(outState);
        }
    }
}
