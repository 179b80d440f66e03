/*
 * Holds one menu entry's label and the type number that picks its click action.
 */
package unnamed;

import cn.zhui.client3783507.OptionListActivity;

//选项项目
public final class OptionItem {
	String text = "";
	int type = 0;
	public OptionItem(OptionListActivity oplActivity, String stext, int itype) {
		this.text = stext;
		this.type = itype;
	}
}
