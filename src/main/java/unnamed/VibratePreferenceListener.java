/*
 * Reacts to the vibrate checkbox: the summary shows string resource 2131165338 when checked and
 * 2131165339 when not, the same pair the background-alert checkbox uses, and the Boolean is put
 * under "vibrate" in an editor of the app preferences file. Returning true lets the checkbox
 * accept its new state.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3783507.LocalSettingsActivity;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        super();
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // 更新振动偏好摘要
        this.preference.setSummary(((Boolean) newValue).booleanValue() ?
                activity.getString(2131165338) : activity.getString(2131165339));
        // 写入振动设置
        SharedPreferences sharedPreferences = activity.getSharedPreferences("cn.zhui.client3783507_preferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("vibrate", ((Boolean) newValue).booleanValue());
        return true;
    }
}
