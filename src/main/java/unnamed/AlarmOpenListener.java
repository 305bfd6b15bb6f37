package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2441821.AlarmAlert;
import cn.zhui.client2441821.main;

/**
 * Dialog button listener that opens the main activity for a notice and then closes the alarm
 * alert. The notice's ids, last id, content and type are copied into the launch intent under fixed
 * extra keys.
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener
{
    private AlarmAlert alarm;
    private ZhuiNotice noticeInfo;
    
    public AlarmOpenListener(AlarmAlert tAlarm, ZhuiNotice info)
    {
        alarm = tAlarm;
        noticeInfo = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(alarm, main.class);
        // Main is started in a new task, apart from the alert activity that finishes right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle b = new Bundle();
        b.putInt("SCID", noticeInfo.scid);
        b.putInt("SoftID", noticeInfo.softId);
        b.putLong("NewLastID", noticeInfo.newLastId);
        b.putString("NewContent", noticeInfo.newContent);
        b.putInt("ZhuiType", noticeInfo.zhuiType);
        b.putInt("ZhuiID", noticeInfo.zhuiId);
        intent.putExtras(b);
        alarm.startActivity(intent);
        // The alert finishes only after the main activity has been requested.
        alarm.finish();
    }
}
