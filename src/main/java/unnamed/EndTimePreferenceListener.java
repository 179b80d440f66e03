/*
 * Saves the end-time choice from a list preference: the summary becomes the chosen value followed
 * by string resource 2131165205, and the value is committed under "endtime" in the app preferences
 * file. Returning true also lets the preference take the change; newValue must be a String, as
 * list preferences supply.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3783507.LocalSettingsActivity;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
        super();
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        this.preference.setSummary((String) newValue + activity.getString(2131165205));
        SharedPreferences sharedPreferences = activity.getSharedPreferences("cn.zhui.client3783507_preferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("endtime", (String) newValue);
        editor.commit();
        return true;
    }
}
