/*
 * Runs on the UI handler and schedules the overlay's dismiss runnable to fire after the ad
 * config's delayMs milliseconds.
 */
package unnamed;

import cn.zhui.client2441821.PhoneGap;

final class AdHideScheduler implements Runnable {
    private StartupAdRunnable owner;

    AdHideScheduler(StartupAdRunnable startup) {
        this.owner = startup;
    }

    @Override
    public final void run() {
        this.owner.gap.handler.postDelayed(PhoneGap.dismissRunnable(this.owner.gap), this.owner.gap.adConfig.delayMs);
    }
}
