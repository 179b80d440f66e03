/*
 * Builds the change-password screen: it inflates the changepassword layout into itself, finds the
 * old and new password fields and hands both, with this view, to the click listener on the confirm
 * button, then sets the activity header title. The listener and its background task reach the
 * activity through this view's package-private activity field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.ChangePasswordActivity;
import cn.zhui.client3783507.R;

// ChangePasswordView - 修改密码界面的主要视图组件
public final class ChangePasswordView extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity changePasswordActivity, Context context) {
        super(context);
        activity = changePasswordActivity;
        // 加载布局
        inflate(context, R.layout.changepassword, this);

        // 查找密码输入框
        EditText editTextOldPassword = (EditText) findViewById(R.id.passswordoldtext);
        EditText editTextNewPassword = (EditText) findViewById(R.id.passswordnewtext);

        // 设置确认按钮点击事件
        ((TextView) findViewById(R.id.passwordgoinbut)).setOnClickListener(
                new ChangePasswordClickListener(this, changePasswordActivity, editTextOldPassword, editTextNewPassword));

        // 设置标题
        changePasswordActivity.setHeaderTitle(getResources().getString(R.string.passwordgochange), null);
    }
}
