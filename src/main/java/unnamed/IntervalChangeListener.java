/*
 * Applies a new interval picked from the settings list. It shows the interval's label as the
 * summary, saves the value under "interval" and acts on the checking service when a string
 * resource reads "http".
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3783507.CheckNewService;
import cn.zhui.client3783507.LocalSettingsActivity;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private ListPreference preference;

	
	public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		super();
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		int newIndex = 0;
		// Finds the index of the chosen value among the first three interval values. A value equal
		// to intervalValues[1] gives index 1; no match leaves the index at 3.
		while (newIndex < 3 && !activity.intervalValues[newIndex].equals(newValue)) {
			newIndex++;
		}
		this.preference.setSummary(activity.intervalEntries[newIndex]);
		SharedPreferences prefs = activity.getSharedPreferences("cn.zhui.client3783507_preferences", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the saved value is in place before the service is
		// stopped and started.
		editor.commit();
		// restart the polling service so that the new interval is used
		if (activity.getString(2131165725).equals("http")) {
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}

		// Returning true lets the preference keep the new value.
		return true;
	}
}
