/*
 * Adds a LoginView filling the base layout's mainLayout, passing this activity twice, and keeps a
 * main-thread Handler that getHandler hands to other classes.
 */
package cn.zhui.client2441821;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.os.Handler;
import android.os.Looper;

import unnamed.LoginView;

/** Log in with user name and password; RESULT_OK when logged in. */
public class LoginActivity extends BaseActivity {
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread whichever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout.addView(new LoginView(this, this), new RelativeLayout.LayoutParams(-1, -1));
    }
}
