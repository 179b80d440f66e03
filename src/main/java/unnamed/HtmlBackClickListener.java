/*
 * Goes one step back in the HTML mode's web view, and does nothing when that view has no earlier
 * page.
 */
package unnamed;

import android.view.View;

/** Back in the HTML mode's web history. */
final class HtmlBackClickListener implements View.OnClickListener {
	private final HtmlModeInitTask task;

	HtmlBackClickListener(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		if (task.host.activity.webView.canGoBack()) {
			task.host.activity.webView.goBack();
		}
	}
}
