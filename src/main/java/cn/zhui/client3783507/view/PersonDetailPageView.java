/*
 * Shows a person's page, fetched by a background task as HTML, in a WebView that fills the view.
 * The constructor keeps the activity's action item, adds the WebView and a loading dialog,
 * installs a reload callback on the activity and starts the first load. reload shows the dialog
 * and runs the shared PersonLoadTask on a new thread. The task then reports either through
 * showContent, which moves to the UI thread, or through showResult for a failure. Helper classes
 * reach the private state through the static accessors.
 */
package cn.zhui.client3783507.view;

import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client3783507.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResponse;
import unnamed.ContentShowInfo;
import unnamed.LoadingDialog;
import unnamed.PersonLoadTask;
import unnamed.PersonRefreshCallback;
import unnamed.PersonReloadCallback;

/** A person's page ("&hpUid=" in the action's param), as HTML from the server. */
public class PersonDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem personData;
	private ContentShowInfo result;
	private boolean loading;
	private LoadingDialog loadingDialog;
	private WebView webView;
	private PersonLoadTask loadTask = new PersonLoadTask(this);

	public PersonDetailPageView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		personData = activity.actionItem;
		webView = new WebView(activity);
		addView(webView);
		loadingDialog = LoadingDialog.create(activity);
		activity.refreshCallback = new PersonReloadCallback(this);
		// The first fetch starts during construction, after the dialog and refresh callback exist.
		reload(this, activity);
	}

	public static void reload(PersonDetailPageView view, BaseActivity host) {
		// The dialog is shown before the thread starts, so it is already up while the fetch runs;
		// showResult dismisses it.
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	public void showResult(BaseActivity host, ApiResponse response) {
		// A failed load clears the flag and closes the dialog before the error is shown.
		loading = false;
		loadingDialog.dismiss();
		ActionLauncher.showError(host, response.message, response);
	}

	/** Shows the page's HTML (called on the load thread) and heads the screen with its data. */
	public static void showContent(final PersonDetailPageView view, final BaseActivity host,
			final String content) {
		view.webView.post(new Runnable() {
			public void run() {
				// The HTML is loaded with empty base and history URLs, as UTF-8 text/html.
				view.webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
				// A new resume callback replaces any earlier one each time content arrives, and it
				// is run once right away.
				host.resumeCallback = new PersonRefreshCallback(view);
				host.resumeCallback.load();
			}
		});
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getPersonData(PersonDetailPageView view) {
		return view.personData;
	}

	public static ContentShowInfo getResult(PersonDetailPageView view) {
		return view.result;
	}

	public static void setResponse(PersonDetailPageView view, ContentShowInfo result) {
		view.result = result;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static WebView getContentView(PersonDetailPageView view) {
		return view.webView;
	}

	public static LoadingDialog getLoadingDialog(PersonDetailPageView view) {
		return view.loadingDialog;
	}

	public static PersonLoadTask getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}
}
