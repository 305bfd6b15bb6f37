package cn.zhui.client2441821;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import unnamed.ApplicationFlagResetter;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.BaiduMapErrorListener;

/**
 * App-wide state kept in static fields. instance is set in onCreate.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    /** The shop login: its token, and whether it is logged in. */
    public static String token = "";
    public static boolean loggedIn;
    /** The lists behind the shop login's "my dynamics" and "my fans"; unset, they say so. */
    public static String dynamicListId;
    public static String fansListId;
    private boolean running;
    /** WeChat, for the share targets that send to it. */
    public static IWXAPI wxApi;
    /** Cleared when the map service refuses the app's key. */
    public boolean mapKeyAuthorized = true;
    public BMapManager mapManager;
    /** The number of items in the shop cart, as last counted. */
    public static int cartCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the code below and every later caller can reach the application.
        instance = this;
        running = true;
        // Registered with the WeChat app id from resources.
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        mapManager = new BMapManager(this);
        // The error listener reports key problems. mapKeyAuthorized records the refusal.
        mapManager.init(getString(R.string.baidu_map_key), new BaiduMapErrorListener());
    }

    /**
     * Changes the flag directly on the calling thread, unlike cleanup.
     */
    public static void setRunningFlag(MyApplication application, boolean isRunning) {
        application.running = isRunning;
    }

    /** Marks the app as no longer running, on the UI thread. */
    public void cleanup() {
        // Returns at once. The flag changes later, when the UI thread runs the post.
        new Handler(Looper.getMainLooper()).post(new ApplicationFlagResetter(this));
    }
}
