/*
 * Keeps the vibrate checkbox summary in sync and saves its value. On each change the summary
 * switches between the on and off texts, and the boolean is written under the vibrate key in the
 * app's default preferences file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2441821.LocalSettingsActivity;

public final class VibratePreferenceListener implements
		Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibratePreferenceListener(LocalSettingsActivity activity,
			CheckBoxPreference preference)
	{
		super();
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference changed, Object newValue)
	{
		preference.setSummary(((Boolean) newValue) ? activity
				.getString(R.string.vibrate_on) : activity
				.getString(R.string.vibrate_off));
		activity.getSharedPreferences(
				"cn.zhui.client2441821_preferences",
				Context.MODE_PRIVATE).edit().putBoolean("vibrate",
				(Boolean) newValue).commit();
		// Returning true lets the checkbox accept the new value.
		return true;
	}
}
