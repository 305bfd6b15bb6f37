/*
 * Handles a change to the start-time list preference. It shows the chosen value followed by the
 * unit string as the summary, and commits the value as a string under "starttime" in the app's
 * preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2441821.LocalSettingsActivity;
import cn.zhui.client2441821.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener 
{
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		// The raw value is used as is for both the summary and the stored string; nothing parses
		// or range-checks it here.
		this.preference.setSummary((String)newValue + this.activity.getString(R.string.unit));
        SharedPreferences settings = this.activity.getSharedPreferences("cn.zhui.client2441821_preferences", Context.MODE_PRIVATE);  
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("starttime", (String)newValue);
        editor.commit();
        return true;
	}

}
