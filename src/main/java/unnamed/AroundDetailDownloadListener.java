/*
 * Catches downloads started from the detail web page and asks the user to confirm them in a dialog
 * on the current activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.view.WeShopAroundDetailView;

public final class AroundDetailDownloadListener implements DownloadListener {
	public AroundDetailDownloadListener(WeShopAroundDetailView aroundDetailView) {
	}
	@Override
	public final void onDownloadStart(final String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity);
		builder.setIcon(2130837672);
		builder.setTitle(2131165224);
		builder.setMessage(2131165373);
		// The confirm listener is given the download URL; the cancel listener gets only this
		// listener.
		builder.setPositiveButton(2131165221, new WebDownloadConfirmListener(this, downloadUrl));
		builder.setNegativeButton(2131165222, new DownloadCancelListener(this));
		builder.show();
	}
}
