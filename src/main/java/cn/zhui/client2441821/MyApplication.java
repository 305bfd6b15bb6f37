package cn.zhui.client2441821;

import android.app.Application;

public class MyApplication extends Application {
    public static MyApplication instance;
    /** The number of items in the shop cart, as last counted. */
    public static int cartCount;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
