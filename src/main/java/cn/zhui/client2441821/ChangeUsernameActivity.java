/*
 * Shows the user-name change view inside the base chrome and gives outside code, through
 * getHandler, a main-thread handler for posting back to the UI.
 */
package cn.zhui.client2441821;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.os.Handler;
import android.os.Looper;

import unnamed.ChangeUsernameView;

/** Change the user name of the stored login (needs the password). */
public class ChangeUsernameActivity extends BaseActivity {
    /**
     * Bound to the main looper, so work finished on another thread can update the view through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler(ChangeUsernameActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout.addView(new ChangeUsernameView(this, this), new RelativeLayout.LayoutParams(-1, -1));
    }
}
