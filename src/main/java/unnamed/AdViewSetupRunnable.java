/*
 * Builds the ad overlay on the UI thread. It sets the root layout as the content view and creates
 * a full-screen, centred, vertical LinearLayout coloured from the ad config. For ad types 0 and 1
 * it adds an ImageView and starts an AdImageLoadTask for the configured URL. Other ad types count
 * down the image-load latch at once, since no image task will do it.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2441821.PhoneGap;

final class AdViewSetupRunnable implements Runnable {
    final StartupAdRunnable owner;

    AdViewSetupRunnable(StartupAdRunnable startup) {
        this.owner = startup;
    }

    @Override
    public final void run() {
        this.owner.gap.setContentView(PhoneGap.adRoot(this.owner.gap));
        // The overlay must be stored before the adOverlay calls below, which read back the layout
        // set here.
        PhoneGap.setAdLayout(this.owner.gap, new LinearLayout(this.owner.gap));
        PhoneGap.adOverlay(this.owner.gap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PhoneGap.adOverlay(this.owner.gap).setGravity(Gravity.CENTER);
        PhoneGap.adOverlay(this.owner.gap).setOrientation(LinearLayout.VERTICAL);
        PhoneGap.adOverlay(this.owner.gap).setBackgroundColor(this.owner.gap.adConfig.backgroundColor);
        if (this.owner.gap.adConfig.touchDismiss) {
            PhoneGap.adOverlay(this.owner.gap).setOnTouchListener(new AdTouchDismissListener(this));
        }
        switch (this.owner.gap.adConfig.adType) {
            case 0:
            case 1:
                PhoneGap.setAdImage(this.owner.gap, new ImageView(this.owner.gap));
                PhoneGap.adImage(this.owner.gap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                PhoneGap.adOverlay(this.owner.gap).addView(PhoneGap.adImage(this.owner.gap));
                PhoneGap.adRoot(this.owner.gap).addView(PhoneGap.adOverlay(this.owner.gap));
                // The task counts down the image-load latch when it finishes, so this branch
                // leaves that to the task.
                new AdImageLoadTask(this.owner.gap, this.owner.gap, PhoneGap.adImage(this.owner.gap), this.owner.gap.adConfig.adItems).execute(new String[]{this.owner.gap.adConfig.adUrl});
                return;
            default:
                PhoneGap.imageLoadLatch().countDown();
                return;
        }
    }
}
