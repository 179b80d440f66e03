/*
 * Supplies the web view's browser-chrome callbacks. File-upload requests keep the page's callback
 * on the InnerWebView and launch a system content picker with request code 1, so the activity
 * result handler can hand the picked file back through mUploadMessage. JavaScript alerts and
 * geolocation prompts are shown as native dialogs on MyApplication.currentActivity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.MyWebChromeClient;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.InnerWebView;

public final class ChromeClientImpl extends MyWebChromeClient {
	private InnerWebView webView;

	public ChromeClientImpl(InnerWebView innerWebView,WebChromeClient chromeClient) {		
		super(chromeClient);
		webView=innerWebView;
	}
	
	@Override
	@TargetApi(7)
    @SuppressWarnings("unused")
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        // The callback stays on the web view until the activity result delivers a file for it.
        // This overload limits the picker to images.
        webView.mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        webView.context.startActivityForResult(
                Intent.createChooser(intent, webView.context.getString(R.string.Upload_choose)),
                1);
    }

	/**
	 * Does the same as the three-argument overload, which also limits the picker to images.
	 */
	@Override
	@TargetApi(7)
    @SuppressWarnings("unused")
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        webView.mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        webView.context.startActivityForResult(
                Intent.createChooser(intent, webView.context.getString(R.string.Upload_choose)),
                1);
    }
	
	/**
	 * Unlike the two overloads above, this one returns early while an earlier callback is still
	 * stored, and it accepts any MIME type.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public final void openFileChooser(ValueCallback uploadMsg) {
    	
        // Ignore if an upload is already in progress.
        if (webView.mUploadMessage != null) {
            return;
        }
        webView.mUploadMessage = uploadMsg;
		
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The wildcard type lets the chooser offer every openable file, not only images.
        intent.setType("*/*");
        webView.context.startActivityForResult(
                Intent.createChooser(intent, webView.context.getString(R.string.Upload_chooser)),
                1);
    }
    
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.jsalert)
				.setMessage(message)
				.setNegativeButton(R.string.ok,
						new JsAlertClickListener(this))
				.setCancelable(true).create().show();
		// Cancelling the JsResult at once lets the script continue without waiting for the
		// dialog's button. Returning true tells WebView that this client handled the alert, so
		// WebView shows none of its own.
		result.cancel();
		return true;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		final String requestOrigin = origin;
		final GeolocationPermissions.Callback permissionCallback = callback;
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.jsalert)
				.setMessage(origin)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The third argument, false, means the grant is not retained, so
								// the same origin is asked again next time.
								permissionCallback.invoke(requestOrigin, true, false);
							}
						})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								permissionCallback.invoke(requestOrigin, false, false);
							}
						})
				.setCancelable(false).create().show();
	}
}
