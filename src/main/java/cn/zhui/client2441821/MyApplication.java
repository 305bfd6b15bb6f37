package cn.zhui.client2441821;

import android.app.Application;

import com.baidu.mapapi.BMapManager;

import unnamed.BaiduMapErrorListener;

public class MyApplication extends Application {
    public static MyApplication instance;
    /** Cleared when the map service refuses the app's key. */
    public boolean mapKeyAuthorized = true;
    public BMapManager mapManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mapManager = new BMapManager(this);
        mapManager.init(getString(R.string.baidu_map_key), new BaiduMapErrorListener());
    }
}
