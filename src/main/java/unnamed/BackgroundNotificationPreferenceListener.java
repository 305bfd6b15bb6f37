/*
 * Reacts to the background-notification checkbox being toggled. It starts or stops the polling or
 * push service that matches the style string resource, updates the checkbox summary, and commits
 * the choice under "bgnotification" in the app's preferences file.
 */
package unnamed;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2441821.CheckNewService;
import cn.zhui.client2441821.LocalSettingsActivity;
import cn.zhui.client2441821.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationPreferenceListener implements Preference.OnPreferenceChangeListener 
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BackgroundNotificationPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		SharedPreferences settings = this.activity.getSharedPreferences("cn.zhui.client2441821_preferences", Context.MODE_PRIVATE); 
        SharedPreferences.Editor editor = settings.edit(); 
		// newValue is the checkbox's new checked state, so the Boolean cast holds for a
		// CheckBoxPreference; the two branches mirror each other.
		if((Boolean)newValue) 
        { 
			// The style resource picks the service: "http" uses CheckNewService and "socket" uses
			// TuisongService. For any other style neither service is started or stopped, but the
			// summary and the stored flag still change.
			if(this.activity.getString(R.string.style).equals("http"))
				this.activity.startService(new Intent(this.activity, CheckNewService.class));
			if(this.activity.getString(R.string.style).equals("socket"))
				this.activity.startService(new Intent(this.activity, TuisongService.class));
        	this.preference.setSummary(this.activity.getString(R.string.backgroud_notification_on));
        	editor.putBoolean("bgnotification", true); 
        	editor.commit();
        }
		else
        {
        	if(this.activity.getString(R.string.style).equals("http"))
        		this.activity.stopService(new Intent(this.activity, CheckNewService.class));
        	if(this.activity.getString(R.string.style).equals("socket"))
        		this.activity.stopService(new Intent(this.activity, TuisongService.class));
        	this.preference.setSummary(this.activity.getString(R.string.backgroud_notification_off));
        	editor.putBoolean("bgnotification", false); 
        	editor.commit();
        }
        // Returning true lets the preference framework accept the new checked state as well.
        return true;
	}
	
}
