/*
 * Shows one post as server-made HTML in a WebView. The constructor takes the action from the host,
 * creates the WebView and progress dialog, and makes the host's refresh callback a
 * WeiboDetailRefreshListener. It then starts the first load. reload shows the dialog and runs the
 * one WeiboDetailLoadTask on a new thread. showContent hands HTML to the WebView on the UI thread
 * and installs the resume callback. showLoadError clears the loading flag, dismisses the dialog
 * and shows the error. Static accessors expose the page data, loading flag, handler and dialog.
 */
package cn.zhui.client3783507.view;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client3783507.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResponse;
import unnamed.ContentShowInfo;
import unnamed.LoadingDialog;
import unnamed.WeiboDetailActionListener;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailRefreshListener;

/** A post with its data, as HTML from the server; the host's refresh loads it again. */
public class WeiboDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ContentShowInfo pageData;
	private boolean loading;
	private Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	private WebView webView;
	/**
	 * One task instance, created with the view, is started on a fresh Thread at every reload.
	 */
	private WeiboDetailLoadTask loadTask = new WeiboDetailLoadTask(this);

	public WeiboDetailPageView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		actionItem = activity.actionItem;
		webView = new WebView(activity);
		addView(webView);
		progressDialog = LoadingDialog.create(activity);
		activity.refreshCallback = new WeiboDetailRefreshListener(this);
		reload(this, activity);
	}

	/**
	 * Works on the view passed in rather than on this; host is not read here.
	 */
	public void reload(WeiboDetailPageView view, BaseActivity host) {
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public void showLoadError(BaseActivity host, ApiResponse response) {
		// The flag is cleared and the dialog dismissed before the error dialog appears.
		loading = false;
		progressDialog.dismiss();
		ActionLauncher.showError(host, response.message, response);
	}

	/** Shows the post's HTML (called on the load thread) and heads the screen with its data. */
	public static void showContent(final WeiboDetailPageView view, final BaseActivity host,
			final String content) {
		view.handler.post(new Runnable() {
			public void run() {
				// Loaded with empty base and history URLs; the HTML is given as UTF-8 text.
				view.webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
				// Replaces the host's resume callback on every successful load and runs its load
				// at once.
				host.resumeCallback = new WeiboDetailActionListener(view);
				host.resumeCallback.load();
			}
		});
	}

	public static BaseActivity getHostActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.actionItem;
	}

	public static ContentShowInfo getPageData(WeiboDetailPageView view) {
		return view.pageData;
	}

	public static void setPageData(WeiboDetailPageView view, ContentShowInfo data) {
		view.pageData = data;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}
}
