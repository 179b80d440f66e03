/*
 * Builds the account-management screen: it inflates the manageaccount layout, stores the list in
 * the activity's listView field, fills it with four labels and hands row taps to
 * ManageAccountItemClickListener, then sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.ManageAccountActivity;
import cn.zhui.client3783507.R;

// ManageAccountView - 账户管理界面的主要视图组件
public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    /**
     * The label order usernamegochange, resource 2131165249, logingoout, userinfo matches
     * positions 0 to 3 that the click listener maps to activities; the list divider is set to 1
     * pixel.
     */
    public ManageAccountView(ManageAccountActivity manageAccountActivity, Context context) {
        super(context);
        activity = manageAccountActivity;
        // 加载布局
        inflate(context, R.layout.manageaccount, this);
        // 获取ListView
        manageAccountActivity.listView = (ListView) findViewById(R.id.accountlistlistiew);
        // 设置分割线高度
        manageAccountActivity.listView.setDividerHeight(1);
        // 设置适配器
        manageAccountActivity.listView.setAdapter(new ArrayAdapter(manageAccountActivity, android.R.layout.simple_list_item_1, new String[] {
                manageAccountActivity.getString(R.string.usernamegochange),
                manageAccountActivity.getString(2131165249),
                manageAccountActivity.getString(R.string.logingoout),
                manageAccountActivity.getString(R.string.userinfo)
        }));
        // 设置监听器
        manageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, manageAccountActivity));
        // 设置标题
        manageAccountActivity.setHeaderTitle(getResources().getString(R.string.accountmana), null);
    }
}
