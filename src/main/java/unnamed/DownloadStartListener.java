/*
 * Handles a download request from the web view by asking the user first. The confirm button passes
 * the URL to WebDownloadConfirmListener, and cancel goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
	public DownloadStartListener(InnerWebView innerWebView) {
		super();
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Nothing is fetched here; the dialog only records the URL for the confirm listener.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(R.drawable.ic_action_view_download)
				.setTitle(R.string.jsalert)
				.setMessage(R.string.askifdownloadfile)
				.setPositiveButton(R.string.downloadconfirm,
						new WebDownloadConfirmListener(this, url))
				.setNegativeButton(R.string.downloadcancel,
						new DownloadCancelListener(this)).show();
	}
}
