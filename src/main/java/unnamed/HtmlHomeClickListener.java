/*
 * Reloads the home URL from the activity's config in the web view, so config must be set before
 * this button is clicked.
 */
package unnamed;

import android.view.View;

/** Loads the HTML mode's home page again. */
final class HtmlHomeClickListener implements View.OnClickListener {
	private final HtmlModeInitTask task;

	HtmlHomeClickListener(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		task.host.activity.webView.loadUrl(task.host.activity.config.homeUrl);
	}
}
