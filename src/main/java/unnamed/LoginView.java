/*
 * Builds the login screen: it inflates the login layout into itself, looks up the username field,
 * password field and login button by numeric id, gives the button a LoginClickListener holding
 * both fields, and sets the header title. LoginTask later reaches the activity through this view's
 * activity field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.LoginActivity;
import cn.zhui.client3783507.R;

// LoginView - 登录界面的主要视图组件
public final class LoginView extends RelativeLayout {
    final LoginActivity activity;

    public LoginView(LoginActivity loginActivity, Context context) {
        super(context);
        activity = loginActivity;
        // 加载布局
        inflate(context, R.layout.login, this);

        // 查找用户名和密码输入框
        EditText editTextUser = (EditText) findViewById(2131361929);
        EditText editTextPass = (EditText) findViewById(2131362063);

        // 设置登录按钮点击事件
        ((TextView) findViewById(2131362064)).setOnClickListener(
                new LoginClickListener(this, loginActivity, editTextUser, editTextPass));

        // 设置标题
        loginActivity.setHeaderTitle(getResources().getString(R.string.logingo), null);
    }
}
