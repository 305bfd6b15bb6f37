/*
 * Touching anywhere on the overlay cancels the pending auto-dismiss, hides the overlay and counts
 * down the dismiss latch; returning true consumes the touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.PhoneGap;

final class AdTouchDismissListener implements View.OnTouchListener {
    private AdViewSetupRunnable owner;

    AdTouchDismissListener(AdViewSetupRunnable setup) {
        this.owner = setup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.owner.owner.gap.handler.removeCallbacks(PhoneGap.dismissRunnable(this.owner.owner.gap));
        PhoneGap.adOverlay(this.owner.owner.gap).setVisibility(View.GONE);
        PhoneGap.dismissLatch().countDown();
        return true;
    }
}
