/*
 * Intercepts downloads started from a module page's web view and asks the user first. The confirm
 * button hands the URL to WebDownloadConfirmListener, and the cancel button goes to
 * DownloadCancelListener. The dialog is built on MyApplication.currentActivity, and the page view
 * passed to the constructor is not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener {

	public ModuleDownloadListener(ModulePageView view) {
		
	}
	
	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672)
                               .setTitle(2131165224)
                               .setMessage(2131165373)
                               .setPositiveButton(2131165221, new WebDownloadConfirmListener(this, url))
                               .setNegativeButton(2131165222, new DownloadCancelListener(this))
                               .show();
	}
}
