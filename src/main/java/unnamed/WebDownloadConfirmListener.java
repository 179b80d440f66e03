package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3783507.MyApplication;

/** Yes to a web view's download question: the file's URL goes to the system, which downloads it. */
public final class WebDownloadConfirmListener implements DialogInterface.OnClickListener {
	private String url;

	/**
	 * The download listener is not kept; only the URL is used.
	 */
	public WebDownloadConfirmListener(DownloadListener listener, String url) {
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The VIEW intent starts from MyApplication.currentActivity as it is when Yes is clicked.
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
