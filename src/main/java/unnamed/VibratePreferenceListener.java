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
	public final boolean onPreferenceChange(Preference arg0, Object arg1)
	{
		preference.setSummary(((Boolean) arg1) ? activity
				.getString(2131165335) : activity
				.getString(2131165336));
		activity.getSharedPreferences(
				"cn.zhui.client2441821_preferences",
				Context.MODE_PRIVATE).edit().putBoolean("vibrate",
				(Boolean) arg1).commit();
		return true;
	}
}
