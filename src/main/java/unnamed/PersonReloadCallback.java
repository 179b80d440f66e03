/*
 * Refresh callback for the person page: each refresh request calls PersonDetailPageView.reload
 * with the page and its activity.
 */
package unnamed;

import cn.zhui.client3783507.view.PersonDetailPageView;

/**
 * 页面刷新回调
 *
 */
public final class PersonReloadCallback implements WeiboPageRefreshCallback {
	private PersonDetailPageView view;
	
	public PersonReloadCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		PersonDetailPageView.reload(view, PersonDetailPageView.getActivity(view));
	}
}
