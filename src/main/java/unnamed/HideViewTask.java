/*
 * Fades the main activity's splash view from full to zero opacity and sets it GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2441821.main;

public final class HideViewTask implements Runnable {
    private main activity;

    public HideViewTask(main main) {
        this.activity = main;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // The duration is in milliseconds, so alpha goes from 1 to 0 over one second.
        alphaAnimation.setDuration(1000);
        main.getSplashView(this.activity).startAnimation(alphaAnimation);
        main.getSplashView(this.activity).setVisibility(View.GONE);
    }
}
