/*
 * Dialog button listener that finishes the alarm alert activity when pressed, whichever button it
 * is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.AlarmAlert;

public final class AlarmDismissListener implements android.content.DialogInterface.OnClickListener
{
    private AlarmAlert alarm;
    
    public AlarmDismissListener(AlarmAlert tAlarm)
    {
        alarm = tAlarm;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        alarm.finish();
    }
}
