/*
 * Logs in off the UI thread by sending the username and password, URL-encoded, to the UserLogin
 * endpoint. On success it sets the shared ApiConfig.loginString and MyApplication.loggedIn, saves
 * the login string and username in the "login" preferences with the password left blank, and
 * finishes the activity with RESULT_OK. A failed result posts LoginFailRunnable to the activity's
 * Handler, and any exception during the request or parsing posts LoginErrorRunnable.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client3783507.LoginActivity;
import cn.zhui.client3783507.MyApplication;

import java.net.URLEncoder;

// LoginTask - 在单独线程中执行网络请求的登录任务
final class LoginTask implements Runnable {
    // 点击监听器的引用
    final LoginClickListener listener;
    private String username;
    private String password;

    LoginTask(LoginClickListener loginClickListener, String user, String pass) {
        super();
        listener = loginClickListener;
        username = user;
        password = pass;
    }

    public final void run() {
        try {
            // Activity实例
            LoginActivity activity = listener.owner.activity;
            // 登录用户名
            String loginUsername = username;
            // 登录密码
            String loginPassword = password;
            // 构建登录的API请求URL
            String apiUrl = ApiConfig.getServerUrl(activity, "") + "/passport/UserLogin." + ApiConfig.extension + "?u=" + URLEncoder.encode(loginUsername) + "&p=" + URLEncoder.encode(loginPassword) + ApiConfig.getCommonParams(activity);
            // 发送HTTP请求
            LoginResponse response = new LoginResponse(HttpClient.request(activity, apiUrl, 0, false, true));

            // 如果登录成功
            if (response.status.success) {
                // 设置登录字符串
                ApiConfig.loginString = response.loginStr;
                // Only the login string is kept for later requests; this code writes the password
                // as blank.
                MyApplication.loggedIn = true;

                // 保存登录信息到SharedPreferences
                SharedPreferences sharedPreferences = listener.owner.activity.getSharedPreferences("login", 0);
                SharedPreferences.Editor editSharedPreferences = sharedPreferences.edit();
                editSharedPreferences.putString("loginstr", response.loginStr);
                editSharedPreferences.putString("username", username);
                // 不存储密码
                editSharedPreferences.putString("password", "");
                // commit writes synchronously on this background thread, so the values are stored
                // before finish runs.
                editSharedPreferences.commit();

                // 设置结果为成功，关闭登录Activity
                listener.owner.activity.setResult(-1);
                listener.owner.activity.finish();
            } else {
                // 在主线程中显示登录失败信息
                LoginActivity.getHandler(listener.owner.activity).post(new LoginFailRunnable(this, response));
            }
        } catch (Exception exception) {
            // 在主线程中显示错误信息
            LoginActivity.getHandler(listener.owner.activity).post(new LoginErrorRunnable(this, exception));
        }
    }
}
