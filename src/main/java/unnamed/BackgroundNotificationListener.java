/*
 * Turns background new-message alerts on or off when the checkbox changes: it starts or stops one
 * background service, updates the checkbox summary and writes the choice under "bgnotification".
 * The service is picked by the text of string resource 2131165725: "http" selects CheckNewService,
 * "socket" selects TuisongService, and any other text touches neither service while the summary
 * and flag still change.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3783507.CheckNewService;
import cn.zhui.client3783507.LocalSettingsActivity;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        super();
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // 获取SharedPreferences编辑器
        SharedPreferences sharedPreferences = activity.getSharedPreferences("cn.zhui.client3783507_preferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // newValue is the checkbox's new Boolean; a value of any other type would throw
        // ClassCastException here.
        if (((Boolean) newValue).booleanValue()) {
            // 开启后台新消息提醒
            if (activity.getString(2131165725).equals("http")) {
                // 启动检查新消息的服务
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(2131165725).equals("socket")) {
                // 启动socket消息推送的服务
                activity.startService(new Intent(activity, TuisongService.class));
            }
            // 更新偏好设置摘要
            this.preference.setSummary(activity.getString(2131165338));
            // 保存到共享偏好
            editor.putBoolean("bgnotification", true);
            // commit writes synchronously on the calling thread, so the flag is stored before the
            // method returns.
            editor.commit();
        } else {
            // 关闭后台新消息提醒
            if (activity.getString(2131165725).equals("http")) {
                // 停止检查新消息的服务
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(2131165725).equals("socket")) {
                // 停止socket消息推送的服务
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            // 更新偏好设置摘要
            this.preference.setSummary(activity.getString(2131165339));
            // 保存到共享偏好
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true accepts the change, so the checkbox also updates its own checked state.
        return true;
    }
}
