/*
 * Polls the server for new notices on one background thread for as long as the service runs. Each
 * round re-reads the preferences and checks only when the current hour is within the configured
 * window. It asks for notices after the stored last ID, stores each notice's new last ID, and
 * posts the alert to the main thread. Stopping the service interrupts the thread.
 */
package cn.zhui.client2441821;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Calendar;

import org.json.JSONArray;

import unnamed.ApiConfig;
import unnamed.HttpHelper;
import unnamed.ZhuiNotice;

/**
 * Background notices by polling ("http" style): asks the server for notices newer than the last
 * one seen, every "interval" minutes, while the hour is within "starttime".."endtime".
 */
public class CheckNewService extends Service implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Thread poller;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start does not create a second poller.
        if (poller == null) {
            poller = new Thread(this);
            poller.start();
        }
        // START_STICKY lets the system restart the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (poller != null) {
            // The interrupt wakes the sleep with InterruptedException, which ends run.
            poller.interrupt();
            poller = null;
        }
        super.onDestroy();
    }

    @Override
    public void run() {
        // Preferences are read fresh on each round, so changed settings apply from the next cycle.
        SharedPreferences prefs = getSharedPreferences("cn.zhui.client2441821_preferences", 0);
        try {
            while (!Thread.interrupted()) {
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // The end hour is exclusive. With the defaults 8 and 22, a check runs at 21:59 but
                // not at 22:00.
                if (hour >= Integer.parseInt(prefs.getString("starttime", "8"))
                        && hour < Integer.parseInt(prefs.getString("endtime", "22"))) {
                    check(prefs);
                }
                // Sleeps for the interval in minutes; the default of 15 is 900000 ms.
                Thread.sleep(Integer.parseInt(prefs.getString("interval", "15")) * 60000L);
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }

    private void check(SharedPreferences prefs) {
        try {
            String url = ApiConfig.getBaseUrl(this, "") + "/utility/CheckNew." + ApiConfig.pageExtension + "?LastID="
                    + prefs.getLong("NoticeLastID", 0) + ApiConfig.getCommonParams(this);
            JSONArray notices = HttpHelper.request(this, url, 0, false, true).optJSONArray("Notices");
            // A response without a Notices array ends the check.
            for (int i = 0; notices != null && i < notices.length(); i++) {
                final ZhuiNotice notice = new ZhuiNotice(notices.getJSONObject(i));
                // Saved per notice, so an error partway through still keeps the notices already
                // handled from coming back.
                prefs.edit().putLong("NoticeLastID", notice.newLastId).commit();
                // Posted to the main looper so the activity is started from the UI thread.
                handler.post(new Runnable() {
                    public void run() {
                        AlarmAlert.show(CheckNewService.this, notice);
                    }
                });
            }
        } catch (Exception e) {
            // Errors are logged and the poll loop carries on with the next round.
            e.printStackTrace();
        }
    }
}
