/*
 * Hides the main activity's splash view at once when it is touched and cancels the pending timed
 * hide task; returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.main;

public final class HideOnTouchListener implements View.OnTouchListener {
    private main activity;

    public HideOnTouchListener(main main) {
        this.activity = main;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Removing the callback first keeps the timed hide task from running later on a view that
        // is already hidden.
        main.getHandler().removeCallbacks(main.getHideTask(this.activity));
        main.getSplashView(this.activity).setVisibility(View.GONE);
        return true;
    }
}
