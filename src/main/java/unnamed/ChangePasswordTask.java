/*
 * Sends the old and new password to the server's UserPswEdit endpoint off the UI thread and
 * reports back through the activity's Handler. Once a response is parsed, its message is posted
 * for display whether or not the change succeeded. Only when the result reports success is the
 * stored login password blanked and the activity finished. An exception anywhere in the request or
 * its handling posts ChangePasswordErrorRunnable instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client3783507.ChangePasswordActivity;

import java.net.URLEncoder;

// ChangePasswordTask - 在单独线程中执行网络请求的修改密码任务
final class ChangePasswordTask implements Runnable {
    // 点击监听器的引用
    final ChangePasswordClickListener listener;

    ChangePasswordTask(ChangePasswordClickListener changePasswordClickListener) {
        super();
        listener = changePasswordClickListener;
    }

    public final void run() {
        try {
            // 获取输入框中的旧密码和新密码
            String oldPassword = listener.oldPasswordInput.getText().toString();
            String newPassword = listener.newPasswordInput.getText().toString();
            // 获取Activity实例
            ChangePasswordActivity activity = listener.owner.activity;
            // 构建修改密码的API请求URL
            String apiUrl = ApiConfig.getServerUrl(activity, "") + "/passport/UserPswEdit." + ApiConfig.extension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + ApiConfig.getCommonParams(activity);
            // 发送HTTP请求
            ResponseWrapper wrapper = new ResponseWrapper(HttpClient.request(activity, apiUrl, 0, false, true));

            // 获取返回的消息
            String responseMessage = wrapper.result.message;
            // 在主线程中更新UI，显示结果
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new ChangePasswordResultRunnable(this, responseMessage));

            // 密码修改成功
            if (wrapper.result.success) {
                // 清除密码
                SharedPreferences sharedPreferences = listener.owner.activity.getSharedPreferences("login", 0);
                SharedPreferences.Editor editSharedPreferences = sharedPreferences.edit();
                editSharedPreferences.putString("password", "");
                // commit writes synchronously on this background thread, before the activity is
                // finished.
                editSharedPreferences.commit();
                // 关闭Activity
                listener.owner.activity.finish();
            }
        } catch (Exception exception) {
            // 在主线程中显示错误信息
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new ChangePasswordErrorRunnable(this, exception));
        }
    }
}
