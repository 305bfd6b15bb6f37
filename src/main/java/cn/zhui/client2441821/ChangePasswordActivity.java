/*
 * Shows the password-change view inside the base chrome and gives outside code, through
 * getHandler, a main-thread handler for posting back to the UI.
 */
package cn.zhui.client2441821;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.os.Handler;
import android.os.Looper;

import unnamed.ChangePasswordView;

/** Change the password of the stored login. */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * Bound explicitly to the main looper, so runnables posted from worker threads run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout.addView(new ChangePasswordView(this, this), new RelativeLayout.LayoutParams(-1, -1));
    }
}
