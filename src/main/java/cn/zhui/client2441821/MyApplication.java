package cn.zhui.client2441821;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.BaiduMapErrorListener;

public class MyApplication extends Application {
    public static MyApplication instance;
    /** WeChat, for the share targets that send to it. */
    public static IWXAPI wxApi;
    /** Cleared when the map service refuses the app's key. */
    public boolean mapKeyAuthorized = true;
    public BMapManager mapManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        mapManager = new BMapManager(this);
        mapManager.init(getString(R.string.baidu_map_key), new BaiduMapErrorListener());
    }

    /** Called before the app exits from HTML mode. */
    public void cleanup() {
    }
}
