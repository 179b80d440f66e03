/*
 * Reads the username and password fields on a login click and, only when both are non-empty after
 * trimming, starts LoginTask on a new thread with the trimmed values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3783507.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginView owner;
    private EditText usernameInput;
    private EditText passwordInput;

    LoginClickListener(LoginView loginView, LoginActivity loginActivity, EditText editTextUser, EditText editTextPass) {
        super();
        owner = loginView;
        // 初始化输入框
        usernameInput = editTextUser;
        passwordInput = editTextPass;
    }

    public final void onClick(View v) {
        // 获取输入的用户名和密码
        String enteredUsername = usernameInput.getText().toString().trim();
        String enteredPassword = passwordInput.getText().toString().trim();

        // 检查用户名和密码是否输入
        if (enteredUsername != null && enteredPassword != null &&
                !enteredUsername.equals("") && !enteredPassword.equals("")) {
            // 发起登录请求
            new Thread(new LoginTask(this, enteredUsername, enteredPassword)).start();
        }
    }
}
