/*
 * Loadable that answers load() by passing the person page's current result to its activity's
 * showContent.
 */
package unnamed;

import cn.zhui.client3783507.view.PersonDetailPageView;

/**
 * 页面刷新回调
 *
 */
public final class PersonRefreshCallback implements Loadable {
	private PersonDetailPageView view;
	
	public PersonRefreshCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void load() {
		PersonDetailPageView.getActivity(view).showContent(PersonDetailPageView.getResult(view));
	}
}
