package cn.zhui.client2441821;

import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class MyApplication extends Application {
    public static MyApplication instance;
    /** WeChat, for the share targets that send to it. */
    public static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
    }

    /** Called before the app exits from HTML mode. */
    public void cleanup() {
    }
}
