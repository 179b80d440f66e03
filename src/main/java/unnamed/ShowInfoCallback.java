/*
 * Shows the content view's loaded contentshowInfo through its activity's showContent when loaded.
 */
package unnamed;

import cn.zhui.client3783507.view.ContentShowView;

public final class ShowInfoCallback implements Loadable {
	private ContentShowView view;

	public ShowInfoCallback(ContentShowView contentShowView) {
		view = contentShowView;
	}

	@Override
	public final void load() {
		view.context.showContent(view.contentshowInfo);
	}

}
