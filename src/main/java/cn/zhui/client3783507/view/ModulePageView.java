package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.Loadable;
import unnamed.LoadingDialog;
import unnamed.ModuleBackCallback;
import unnamed.ModuleChoiceListener;
import unnamed.ModuleCloseCallback;
import unnamed.ModuleContentUpdater;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleLoadTask;
import unnamed.ModulePage;
import unnamed.ModuleReloadCallback;
import unnamed.ModuleWebViewClient;
import unnamed.WeiboPageRefreshCallback;

/**
 * A module page: the server's HTML in a web view, or a native body with its own background, under
 * a title with back and close buttons. The page comes fetched (ActivityOpenTask); a refresh or a
 * retry loads it again from the action's moduleUrl with its actionParam as post data.
 */
public class ModulePageView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem item;
	private ModulePage data;
	private boolean loading;
	private LoadingDialog loadingDialog;
	private WebView webView;
	private LinearLayout body;
	private TextView titleView;
	private final ModuleLoadTask loadTask = new ModuleLoadTask(this);
	private final WeiboPageRefreshCallback backCallback = new ModuleBackCallback(this);
	private final WeiboPageRefreshCallback closeCallback = new ModuleCloseCallback(this);
	private final Loadable reloadCallback = new ModuleReloadCallback(this);

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * The page comes already fetched. It is shown through the same posted updater a reload uses.
	 */
	public void setup(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.item = item;
		data = page;
		loadingDialog = LoadingDialog.create(activity);
		inflate(activity, R.layout.module_page, this);
		webView = (WebView) findViewById(R.id.module_web);
		body = (LinearLayout) findViewById(R.id.module_body);
		titleView = (TextView) findViewById(R.id.module_title);
		findViewById(R.id.module_back).setOnClickListener(this);
		findViewById(R.id.module_close).setOnClickListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModuleWebViewClient(this));
		webView.setDownloadListener(new ModuleDownloadListener(this));
		activity.refreshCallback = new WeiboPageRefreshCallback() {
			public void onRefresh() {
				// A refresh while a load runs is dropped. The flag is cleared by showResult or
				// through setLoading.
				if (!loading) {
					loadingDialog.show();
					new Thread(loadTask).start();
				}
			}
		};
		// Marked loading before the first display is posted, so a refresh in between is dropped.
		loading = true;
		onLoadFinished(this);
	}

	@Override
	public void onClick(View v) {
		// Only back and close carry this listener, so any other view counts as close.
		if (v.getId() == R.id.module_back) {
			backCallback.onRefresh();
		} else {
			closeCallback.onRefresh();
		}
	}

	/** Coming back to the page shows it again. */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Without data there is nothing to show yet; each return to a visible window redraws the
		// held page.
		if (visibility == VISIBLE && data != null) {
			reloadCallback.load();
		}
	}

	/** The native body: the page's text. */
	public void render(ModulePage page, BaseActivity activity) {
		// Emptied first so that rendering again replaces the text instead of stacking a second
		// one.
		body.removeAllViews();
		TextView text = new TextView(activity);
		text.setText(page.text);
		body.addView(text);
	}

	/** A failed load: its message over its actions, retry unless hidden, and cancel. */
	public void showResult(BaseActivity activity, ApiResponse result) {
		// The flag and dialog are cleared before the dialog shows, so retry can start a new load.
		loading = false;
		loadingDialog.dismiss();
		CharSequence[] items = choices(activity, result);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ModuleChoiceListener(this, result, activity, items)).show();
	}

	/** The labels of a failed reply's choice dialog: its actions, retry unless hidden, cancel. */
	static CharSequence[] choices(Context context, ApiResponse result) {
		// Order: the reply's actions, then retry unless hidden, with cancel always last. The
		// choice listener gets this same array, so indexes match. Two actions with retry give four
		// labels, with cancel at index 3.
		ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
		// result.actions must not be null; an empty list leaves only retry and cancel.
		for (ActionItem action : result.actions) {
			labels.add(action.title);
		}
		if (!result.hideRetry) {
			labels.add(context.getString(R.string.retry));
		}
		labels.add(context.getString(R.string.choice_cancel));
		return labels.toArray(new CharSequence[labels.size()]);
	}

	/** Back in the page's history, else leaves the screen; close does the same. */
	public static void back(ModulePageView view) {
		// While the web view is hidden, its history is not used and the screen closes.
		if (view.webView.getVisibility() == VISIBLE && view.webView.canGoBack()) {
			view.webView.goBack();
		} else {
			view.activity.finish();
		}
	}

	/** Shows the title again and redraws. */
	public static void refresh(ModulePageView view) {
		view.titleView.setText(view.item.title);
		view.invalidate();
	}

	/** The page is in: shown on the UI thread. */
	public static void onLoadFinished(ModulePageView view) {
		// post runs the updater on the UI thread even when this is called from the load thread.
		view.post(new ModuleContentUpdater(view));
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static ModulePage getData(ModulePageView view) {
		return view.data;
	}

	public static void setResponse(ModulePageView view, ModulePage page) {
		view.data = page;
	}

	public static String getUrl(ModulePageView view) {
		return view.item.moduleUrl;
	}

	public static String getPostData(ModulePageView view) {
		return view.item.actionParam;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getLoadingDialog(ModulePageView view) {
		return view.loadingDialog;
	}

	public static ModuleLoadTask getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static LinearLayout getBodyView(ModulePageView view) {
		return view.body;
	}

	/** The view load results are posted on. */
	public static View getHandlerView(ModulePageView view) {
		// The view itself is where results are posted.
		return view;
	}

	public static ModulePageView getRenderer(ModulePageView view) {
		return view;
	}
}
