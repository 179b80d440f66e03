/*
 * Shows the local settings from their preference XML and keeps each summary in step with its
 * value. onCreate loads the interval entry and value arrays, then, for each preference, writes its
 * initial summary and attaches a listener built with this activity and that preference. The
 * current summaries are set before any listener exists, so they reflect the stored values.
 */
package cn.zhui.client3783507;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/** Local settings: background notifications, vibrate, check interval, start and end hour. */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalEntries;
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.localsettings);
		intervalEntries = getResources().getStringArray(R.array.interval_entries);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		// A check box shows on or off according to its current state.
		notification.setSummary(notification.isChecked() ? R.string.setting_on : R.string.setting_off);
		notification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notification));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.setting_on : R.string.setting_off);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		ListPreference interval = (ListPreference) findPreference("interval");
		// The interval shows its entry label, while start and end show the raw value followed by
		// the hour suffix, for example 8 plus the suffix.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		start.setSummary(start.getValue() + getString(R.string.hour_suffix));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.hour_suffix));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
	}
}
