/*
 * Click handler for the ad image: when the ad has at least one item it dispatches the first item,
 * cancels the pending auto-dismiss, hides the overlay and releases the dismiss latch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.PhoneGap;

final class AdClickListener implements View.OnClickListener {
    private AdImageLoadTask owner;

    AdClickListener(AdImageLoadTask task) {
        this.owner = task;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.items.size() > 0) {
            ActionDispatcher.dispatch(this.owner.gap, (ActionItem) this.owner.items.get(0), null);
            this.owner.gap.handler.removeCallbacks(PhoneGap.dismissRunnable(this.owner.gap));
            PhoneGap.adOverlay(this.owner.gap).setVisibility(View.GONE);
            PhoneGap.dismissLatch().countDown();
        }
    }
}
