/*
 * On a tap, passes the entry's first action and the page's param to the action view's handler,
 * with the view's activity as the host.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.ActionView;

public final class ActionRepostClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionEntry item;
	
	public ActionRepostClickListener(ActionView actionView, ActionEntry item) {
		this.actionView = actionView;
		this.item = item;
	};

	@Override
	public final void onClick(View v) {
		// Assumes the entry's action list holds at least one action; any later actions are not
		// used here.
		ActionView.handleAction(actionView, ActionView.getActivity(actionView), (ActionItem) item.actions.get(0), ActionView.getPageInfo(actionView).param);
	}
	
	

}
