package cn.zhui.client3783507.view;

import java.util.Stack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiConfig;
import unnamed.ChromeClientImpl;
import unnamed.DownloadStartListener;
import unnamed.HistoryEntry;
import unnamed.WebViewClientImpl;

/**
 * The in-app browser: the action's page (sourceId) under its title. Links that name app actions
 * open them, JavaScript alerts and downloads ask in dialogs, a file input picks through the system.
 */
public class InnerWebView extends LinearLayout implements ActivityResultListener {
	public BaseActivity context;
	/** The page's file input waiting for the chooser's answer (request code 1). */
	public ValueCallback mUploadMessage;
	public final Handler mHandler = new Handler(Looper.getMainLooper());
	public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public String OrgTitle = "";
	private TextView titleView;

	public InnerWebView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Must run once, before any other method: it inflates the layout that titleView and the web
	 * view come from. The loading indicator it turns on stays until showTitle or showError clears
	 * it.
	 */
	public void setup(BaseActivity activity, ActionItem item) {
		context = activity;
		inflate(activity, R.layout.inner_web_view, this);
		titleView = (TextView) findViewById(R.id.inner_web_title);
		titleView.setText(item.title);
		WebView webView = (WebView) findViewById(R.id.inner_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setWebChromeClient(new ChromeClientImpl(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		// Registered before the load so that a file chooser started by the page reports back here.
		activity.setActivityResultListener(this);
		BaseActivity.setLoading(activity, true);
		// A page of the app's own server may be named by its path alone.
		String url = item.sourceId;
		// A full URL is loaded as it is; only a leading "/" gets the server address in front.
		webView.loadUrl(url.startsWith("/") ? ApiConfig.getServerUrl(activity, "") + url : url);
	}

	/** The page has loaded: its own title replaces the action's. */
	public void showTitle() {
		BaseActivity.setLoading(context, false);
		// An empty OrgTitle keeps the action's title that setup put in.
		if (OrgTitle.length() > 0) {
			titleView.setText(OrgTitle);
		}
	}

	/**
	 * Like showTitle, this ends the loading indicator, so a failed page doesn't leave it spinning.
	 */
	public void showError(String description) {
		BaseActivity.setLoading(context, false);
		Toast.makeText(context, description, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 answers the file input; other results, or no waiting input, change
		// nothing.
		if (requestCode == 1 && mUploadMessage != null) {
			// A cancelled pick or a reply without data still answers, with null, so the page's
			// input is released.
			mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
			// Cleared so a later result can't answer the same input twice.
			mUploadMessage = null;
		}
	}
}
