/*
 * Shows a notice from the background as a modal dialog. A service calls show, which starts this
 * activity with the notice as an extra. onCreate reads the notice back, vibrates for half a second
 * unless the "vibrate" preference is off, and offers Open and Dismiss buttons whose listeners
 * receive this activity.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.ZhuiNotice;

/** Shows a background notice with Open (the noticed item in main) and Dismiss. */
public class AlarmAlert extends Activity {
    /** Starts the alert for notice from a service. */
    public static void show(Context context, ZhuiNotice notice) {
        Intent intent = new Intent(context, AlarmAlert.class);
        // A service is not an activity context, and starting an activity from one needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ZhuiNotice", notice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // show stores the notice under this key. The dialog below reads notice.newContent, so the
        // extra has to be present.
        ZhuiNotice notice = (ZhuiNotice) getIntent().getSerializableExtra("ZhuiNotice");
        // The "vibrate" preference defaults to true, so a device without the setting stored
        // vibrates.
        if (getSharedPreferences("cn.zhui.client2441821_preferences", 0).getBoolean("vibrate", true)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
        }
        // The dialog is not cancelable, so back or an outside tap leaves it open; only Open or
        // Dismiss closes it.
        new AlertDialog.Builder(this).setIcon(2130837662).setTitle(R.string.app_name).setMessage(notice.newContent)
                .setCancelable(false)
                .setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, notice))
                .setNegativeButton(R.string.alarm_dismiss, new AlarmDismissListener(this)).show();
    }
}
