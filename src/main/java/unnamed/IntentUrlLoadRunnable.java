/*
 * Loads the page named by the launching intent's "url" extra into the gap activity once startup
 * waiting is over.
 */
package unnamed;

import cn.zhui.client2441821.PhoneGap;

final class IntentUrlLoadRunnable implements Runnable {
    private StartupAdRunnable owner;

    IntentUrlLoadRunnable(StartupAdRunnable startup) {
        this.owner = startup;
    }

    @Override
    public final void run() {
        PhoneGap.loadStartUrl(this.owner.gap, this.owner.gap.getIntent().getStringExtra("url"));
    }
}
