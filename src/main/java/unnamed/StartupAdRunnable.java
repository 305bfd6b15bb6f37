/*
 * Drives startup on a background thread and uses two latches to order the UI work. It decides
 * whether the ad is due, posts AdViewSetupRunnable to build it, and waits on the image-load latch.
 * If an ad should show, it schedules the hide and records the time. It then registers plugins and
 * waits on the dismiss latch before loading the intent's URL.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2441821.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartupAdRunnable implements Runnable {
    final PhoneGap gap;

    public StartupAdRunnable(PhoneGap phoneGap) {
        this.gap = phoneGap;
    }

    @Override
    public final void run() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        SharedPreferences sharedPreferences = this.gap.getSharedPreferences("login", Context.MODE_PRIVATE);
        PhoneGap.setPreferences(this.gap, new PreferenceStore(sharedPreferences));
        try {
            if (this.gap.adConfig != null) {
                // The popup is shown again only after the configured number of minutes has passed
                Date lastAdvDate = formatter.parse(PhoneGap.preferences(this.gap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // Example: with intervalMinutes 30 the offset is 30*1000*60 = 1,800,000 ms, so a
                // popup last shown at 10:00:00 is due again after 10:30:00; the 1900 default makes
                // a never-recorded popup due.
                lastAdvDate.setTime(lastAdvDate.getTime() + (this.gap.adConfig.intervalMinutes * 1000) * 60);
                if (lastAdvDate.before(now)) {
                    this.gap.handler.post(new AdViewSetupRunnable(this));
                } else {
                    PhoneGap.imageLoadLatch().countDown();
                }
            } else {
                PhoneGap.imageLoadLatch().countDown();
            }
            PhoneGap.imageLoadLatch().await();
            if (PhoneGap.shouldShowAd(this.gap)) {
                this.gap.handler.post(new AdHideScheduler(this));
                PhoneGap.preferences(this.gap).putString("LastAdvPopupDate", formatter.format(now));
            } else {
                PhoneGap.dismissLatch().countDown();
            }
            this.gap.handler.post(new PluginRegistrationRunnable(this));
            PhoneGap.dismissLatch().await();
            this.gap.handler.post(new IntentUrlLoadRunnable(this));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
