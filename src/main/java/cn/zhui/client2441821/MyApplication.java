package cn.zhui.client2441821;

import android.app.Application;

public class MyApplication extends Application {
    public static MyApplication instance;
    /** The shop login: its token, and whether it is logged in. */
    public static String token = "";
    public static boolean loggedIn;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
