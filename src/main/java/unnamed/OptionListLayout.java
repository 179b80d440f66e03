/*
 * Inflates the option list layout into itself, hands its ListView to OptionListActivity, and then
 * starts that activity's menu setup.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.OptionListActivity;
import cn.zhui.client3783507.R;

//我的目录
public final class OptionListLayout extends RelativeLayout {

	public OptionListLayout(OptionListActivity oplActivity, Context paramContext) {
		super(paramContext);

		inflate(paramContext, R.layout.optionlist, this);
		
		// Assigned before initMenu runs, so the list view is already set during that call.
		oplActivity.listView = (ListView) findViewById(R.id.listview);
		
		oplActivity.listView.setDividerHeight(1);//setDividerHeight()表示分割线高度
		OptionListActivity.initMenu(oplActivity);//初始化目录
	}
}
