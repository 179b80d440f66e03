/*
 * Chrome client for the HTML-mode WebView. It answers page file-upload requests by storing the
 * WebView's callback on the activity and starting a system chooser with request code 1. JavaScript
 * alerts become a non-cancellable native dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3783507.HtmlModeActivity;
import cn.zhui.client3783507.MyWebChromeClient;
import cn.zhui.client3783507.R;

final class FileChooserChromeClient extends MyWebChromeClient {
	private HtmlModeInitTask holder;
	
	FileChooserChromeClient(HtmlModeInitTask h, WebChromeClient cf) {
		super(cf);
		this.holder=h;
	}
	
	@Override
    public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
        HtmlModeActivity.setFileCallback(this.holder.host.activity, valueCallback);
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        this.holder.host.activity.startActivityForResult(Intent.createChooser(i, this.holder.host.activity.getString(2131165411)), 1);
    }
    
    /**
     * Behaves the same as the three-argument variant; acceptType is ignored.
     */
    @Override
    public final void openFileChooser(ValueCallback valueCallback, String acceptType) {
        HtmlModeActivity.setFileCallback(this.holder.host.activity, valueCallback);
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        this.holder.host.activity.startActivityForResult(Intent.createChooser(i, this.holder.host.activity.getString(2131165411)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback fileCallback) {
            // Only this one-argument variant refuses a second request while a callback is still
            // stored, returning without starting a chooser.
            if (HtmlModeActivity.getFileCallback(this.holder.host.activity) != null) {
                    return;
            }

            HtmlModeActivity.setFileCallback(this.holder.host.activity, fileCallback);

            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            // Unlike the other variants, any MIME type is offered.
            i.setType("*/*");
            this.holder.host.activity.startActivityForResult(Intent.createChooser(i, this.holder.host.activity.getString(R.string.choose_file)), 1);
    }
	   
    @Override
    public final boolean onJsAlert(WebView view, final String url, String message, JsResult result) {
            AlertDialog.Builder b2 = new AlertDialog.Builder(this.holder.host.activity).setTitle(R.string.app_name).setMessage(message).setNegativeButton(2131165225, new JsAlertOkListener(this));
            b2.setCancelable(false);
            b2.create();
            b2.show();
            // The JsResult is cancelled at once rather than when the dialog closes, so the page's
            // alert call returns immediately. Returning true keeps the WebView from showing its
            // own alert.
            result.cancel();
            return true;
    }
}
