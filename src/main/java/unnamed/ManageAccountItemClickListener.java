/*
 * Opens the account screen that matches the tapped list row: row 0 opens ChangeUsernameActivity, 1
 * ChangePasswordActivity, 2 LoginActivity and 3 UserInfoActivity. The positions follow the order
 * of the four labels ManageAccountView puts in its adapter, so both must change together.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3783507.ChangePasswordActivity;
import cn.zhui.client3783507.ChangeUsernameActivity;
import cn.zhui.client3783507.LoginActivity;
import cn.zhui.client3783507.ManageAccountActivity;
import cn.zhui.client3783507.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountView owner;

    ManageAccountItemClickListener(ManageAccountView manageAccountView, ManageAccountActivity manageAccountActivity) {
        super();
        owner = manageAccountView;
    }

    /**
     * Every launch carries the extra "isExtends" set to true and is started from the view's owning
     * activity.
     */
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        switch (position) {
            case 0:
                // 用户名修改
                intent.setClass(owner.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                // 密码修改
                intent.setClass(owner.activity, ChangePasswordActivity.class);
                break;
            case 2:
                // 退出登录
                intent.setClass(owner.activity, LoginActivity.class);
                break;
            case 3:
                // 基本信息
                intent.setClass(owner.activity, UserInfoActivity.class);
                break;
        }
        // 设置扩展字段为true
        intent.putExtra("isExtends", true);
        // 启动Activity
        owner.activity.startActivity(intent);
    }
}
