/*
 * Builds the change-username screen: it inflates the changeusername layout into itself, passes the
 * username and password fields with this view to a ChangeUsernameClickListener on the submit
 * button, and sets the header title. The activity field stays package-visible so helpers given
 * this view can reach the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.ChangeUsernameActivity;
import cn.zhui.client3783507.R;

public final class ChangeUsernameView extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity changeUsernameActivity, Context context) {
        super(context);
        activity = changeUsernameActivity;
        // 加载布局文件R.layout.changeusername
        inflate(context, R.layout.changeusername, this);

        // 获取用户名和密码输入框
        EditText usernameInput = (EditText) findViewById(R.id.usernametext);
        EditText passwordInput = (EditText) findViewById(R.id.passworldtext);

        // 设置修改按钮的点击监听器
        ((TextView) findViewById(R.id.usernamegoinbut)).setOnClickListener(
                new ChangeUsernameClickListener(this, changeUsernameActivity, usernameInput, passwordInput));

        // 设置标题
        changeUsernameActivity.setHeaderTitle(getResources().getString(R.string.usernamegochange), null);
    }
}
