/*
 * Loads the settings screen from an XML resource, then for each of five preferences sets a summary
 * from its current value and attaches a change listener given this activity and that preference.
 * The summaries set here show only the value at start; changes after that are handled by the
 * listeners. The interval value and entry arrays are read into public fields before any listener
 * is attached, so code holding this activity can reach them.
 */
package cn.zhui.client2441821;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/** Background notices on or off, check interval, notice hours and vibration. */
public class LocalSettingsActivity extends PreferenceActivity {
    /**
     * Filled in onCreate from string-array resources; null until then.
     */
    public String[] intervalValues;
    public String[] intervalEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.local_settings);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalEntries = getResources().getStringArray(R.array.interval_entries);
        // findPreference returns null if the XML lacks the key, and each cast assumes the
        // preference type the XML declares for that key.
        CheckBoxPreference notices = (CheckBoxPreference) findPreference("bgnotification");
        notices.setSummary(notices.isChecked() ? R.string.backgroud_notification_on : R.string.backgroud_notification_off);
        notices.setOnPreferenceChangeListener(new BackgroundNotificationPreferenceListener(this, notices));
        ListPreference interval = (ListPreference) findPreference("interval");
        // getEntry gives the display text for the current value, or null when no value is set.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
        ListPreference start = (ListPreference) findPreference("starttime");
        // Summary is the raw stored value followed by the unit string, so a value "8" shows as "8"
        // plus the unit, and an unset value shows as "null" plus the unit.
        start.setSummary(start.getValue() + getString(R.string.unit));
        start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setSummary(end.getValue() + getString(R.string.unit));
        end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setSummary(vibrate.isChecked() ? R.string.vibrate_on : R.string.vibrate_off);
        vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
    }
}
