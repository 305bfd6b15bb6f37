package cn.zhui.client2441821;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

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
import android.view.KeyEvent;

import cn.zhui.client2441821.view.PersonDetailPageView;
import cn.zhui.client2441821.view.WeShopFriendDynamicView;
import cn.zhui.client2441821.view.WeShopMessageHistroyListView;
import cn.zhui.client2441821.view.WeShopMessageLastListView;
import unnamed.HistoryListener;
import unnamed.DestroyCallback;
import unnamed.ImageLoader;
import unnamed.LoadMoreCallback;
import unnamed.LoadResult;
import unnamed.PageData;
import unnamed.MapViewPauser;
import unnamed.MapViewRestorer;
import unnamed.SaveStateCallback;

/**
 * The generic host: reads the intent extras of the task that started it and builds the matching
 * view. Views register here for the activity's results and saved state.
 */
public class BaseActivity extends Activity {
    private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
    private final ArrayList<SaveStateCallback> saveStateCallbacks = new ArrayList<SaveStateCallback>();
    private final ArrayList<ActionCallback2> resumeCallbacks = new ArrayList<ActionCallback2>();
    private final ArrayList<DestroyCallback> destroyCallbacks = new ArrayList<DestroyCallback>();
    private final ArrayList<HistoryListener> historyListeners = new ArrayList<HistoryListener>();
    private final ArrayList<LoadMoreCallback> loadMoreCallbacks = new ArrayList<LoadMoreCallback>();
    public ImageLoader imageLoader = new ImageLoader();
    public Bitmap defaultImage;
    public Bitmap defaultIcon;
    public int screenWidth;
    public int screenHeight;
    public LayoutRelative mainLayout;
    /** Set by a map list: the map pauses and restores with the screen. */
    public MapViewPauser mapViewPauser;
    public MapViewRestorer mapViewRestorer;
    private ContentShowView contentShowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        defaultIcon = defaultImage;
        mainLayout = new LayoutRelative(this);
        setContentView(mainLayout);
        buildView(getIntent().getExtras());
    }

    /** Builds the view that the extras name: one branch per extra. */
    private void buildView(Bundle extras) {
        if (extras == null) {
            return;
        }
        if (extras.containsKey("ModulePage")) {
            ModulePageView page = new ModulePageView(this);
            page.bindPage(this, (ActionItem) extras.getSerializable("ActionItem"), (PageData) extras.getSerializable("ModulePage"));
            mainLayout.addView(page, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        if (extras.containsKey("ListInfo")) {
            buildList((ActionItem) extras.getSerializable("ActionItem"), (LoadResult) extras.getSerializable("ListInfo"));
        } else if (extras.containsKey("ContentShow")) {
            contentShowView = new ContentShowView(this);
            mainLayout.addView(contentShowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentShowView.bind(this, (ActionItem) extras.getSerializable("ContentShow"));
        } else if (extras.containsKey("CommentList")) {
            WeShopCommentListView comments = new WeShopCommentListView(this);
            mainLayout.addView(comments, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            comments.bind(this, (ActionItem) extras.getSerializable("CommentList"));
        }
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
        if (extras.containsKey("FriendDynamic")) {
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            mainLayout.addView(view, new RelativeLayout.LayoutParams(-1, -1));
            view.bind(this, item);
        }
    }

    /** The list view of item.uiType, as ListLoadTask builds it in place. */
    private void buildList(ActionItem item, LoadResult result) {
        View view;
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
        setTitle(title);
    }

    /** A content page puts its own items in the options menu. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (contentShowView != null) {
            new ContentMenuHelper(contentShowView).updateMenu(menu);
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /** The title of the content page that was loaded last. */
    public void showContentInfo(ContentShowInfo info) {
        setTitle(info.title);
    }

    /** Keeps the list's latest page, so a rebuilt screen shows it. */
    public void onLoadResult(LoadResult result) {
        getIntent().putExtra("ListInfo", result);
    }

    public void clearFocus() {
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

    public void addHistoryListener(HistoryListener listener) {
        historyListeners.add(listener);
    }

    /** A key press is told to the history listeners first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (HistoryListener listener : new ArrayList<HistoryListener>(historyListeners)) {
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
        for (ActionCallback2 callback : new ArrayList<ActionCallback2>(resumeCallbacks)) {
            callback.onAction();
        }
    }

    @Override
    protected void onPause() {
        if (mapViewPauser != null) {
            mapViewPauser.pause();
        }
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mapViewRestorer != null) {
            mapViewRestorer.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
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
        for (SaveStateCallback callback : saveStateCallbacks) {
            callback.saveState(outState);
        }
    }
}
