/*
 * Handles a change to the polling-interval list preference. It shows the matching entry label as
 * the summary and commits the value under "interval". It then restarts CheckNewService for the
 * http style when background notices are on; a flag that was never stored counts as on.
 */
package unnamed;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2441821.CheckNewService;
import cn.zhui.client2441821.LocalSettingsActivity;
import cn.zhui.client2441821.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		int i = 0;
		// Finds where the new value sits among the first three interval values, so intervalValues
		// and intervalEntries must line up by index.
		for(i=0; i<3; i++)
		{
			if(this.activity.intervalValues[i].equals(newValue))
				break;
		}
		// The summary is the label at the found index; for example, a value matching
		// intervalValues[1] shows intervalEntries[1].
		this.preference.setSummary(this.activity.intervalEntries[i]);
        SharedPreferences settings = this.activity.getSharedPreferences("cn.zhui.client2441821_preferences", Context.MODE_PRIVATE);  
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("interval", (String)newValue);
        editor.commit();
        // Restarting the service makes it use the new interval; only the http style runs it, and only
        // while background notices are on.
        if(this.activity.getString(R.string.style).equals("http") && settings.getBoolean("bgnotification", true))
        {
	        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
	        this.activity.startService(new Intent(this.activity, CheckNewService.class));
        }
		return true;
	}

}
