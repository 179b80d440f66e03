/*
 * Applies a loaded ContentShowInfo to its ContentShowView: it appends the HTML, records the
 * original address and wires the share button. It then posts the data load and installs a resume
 * callback, which it loads at once.
 */
package unnamed;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.ContentShowView;

/** Shows a loaded article: adds its HTML, keeps its addresses and share action, heads the screen. */
public final class ContentShownRunnable implements Runnable {
	private LoadContentRunnable task;

	public ContentShownRunnable(LoadContentRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		ContentShowView view = task.view;
		ContentShowInfo info = view.contentshowInfo;
		view.webcontent.append(info.detail.content);
		view.OrgURL = info.orgUrl;
		// An empty orgUrl leaves webUrl null.
		view.webUrl = info.orgUrl.length() > 0 ? info.orgUrl : null;
		view.findViewById(R.id.content_share).setOnClickListener(
				new ShareClickListener(view, info.shareAction, info.category));
		view.mHandler.post(new LoadDataRunnable(view));
		view.context.resumeCallback = new ShowInfoCallback(view);
		view.context.resumeCallback.load();
	}
}
