package cn.zhui.client2441821;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import unnamed.ApplicationFlagResetter;

public class MyApplication extends Application {
    public static MyApplication instance;
    private boolean running;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        running = true;
    }

    public static void setRunningFlag(MyApplication application, boolean isRunning) {
        application.running = isRunning;
    }

    public static boolean isRunning(MyApplication application) {
        return application.running;
    }

    /** Marks the app as no longer running, on the UI thread. */
    public void cleanup() {
        new Handler(Looper.getMainLooper()).post(new ApplicationFlagResetter(this));
    }
}
