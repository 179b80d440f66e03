/*
 * Opens a download's URL with an ACTION_VIEW intent from the HTML mode activity, so another app on
 * the device handles the file; the user agent, disposition, type and length go unused.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download of an HTML-mode page to the system. */
final class HtmlDownloadListener implements DownloadListener {
	private final HtmlModeInitTask task;

	HtmlDownloadListener(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		task.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
