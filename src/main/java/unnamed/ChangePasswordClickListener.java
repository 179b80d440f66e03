/*
 * Holds the two password fields of the change-password screen and, on each button click, runs
 * ChangePasswordTask on a new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3783507.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordView owner;
    // EditText for old password input
    final EditText oldPasswordInput;
    // EditText for new password input
    final EditText newPasswordInput;

    ChangePasswordClickListener(ChangePasswordView changePasswordView, ChangePasswordActivity changePasswordActivity, EditText editTextOldPassword, EditText editTextNewPassword) {
        super();
        owner = changePasswordView;
        // 初始化输入框
        oldPasswordInput = editTextOldPassword;
        newPasswordInput = editTextNewPassword;
    }

    /**
     * Each tap starts its own thread, so two taps send two requests.
     */
    public final void onClick(View v) {
        new Thread(new ChangePasswordTask(this)).start();
    }
}
