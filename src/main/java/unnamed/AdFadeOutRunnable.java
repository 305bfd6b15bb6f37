/*
 * Fades the ad overlay from opaque to transparent over one second, hides it, and counts down the
 * dismiss latch so the startup thread waiting on it can go on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2441821.PhoneGap;

public final class AdFadeOutRunnable implements Runnable {
    private PhoneGap gap;

    public AdFadeOutRunnable(PhoneGap phoneGap) {
        this.gap = phoneGap;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        PhoneGap.adOverlay(this.gap).startAnimation(alphaAnimation);
        PhoneGap.adOverlay(this.gap).setVisibility(View.GONE);
        PhoneGap.dismissLatch().countDown();
    }
}
