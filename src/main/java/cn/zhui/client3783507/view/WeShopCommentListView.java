/*
 * Shows the comments of the activity's current action in a list that grows a page at a time, with
 * an input bar to send a comment and a button that starts another load. Loads and sends run on new
 * worker threads built from helper tasks, and results come back through uiHandler, whose
 * main-looper binding lets those tasks change widgets. The helpers reach the view's private state
 * only through the public static accessors, each taking the view as its first argument. The
 * constructor wires the layout and listeners and ends by starting the first load, so a view begins
 * fetching as soon as it is built.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.PagedListView;
import unnamed.ActionItem;
import unnamed.CommentListAdapter;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentRefreshResultListener;
import unnamed.CommentReloadTask;
import unnamed.CommentSubmitTask;
import unnamed.CommentDialogDismissListener;
import unnamed.ListRequest;
import unnamed.LoadCommentsRunnable;
import unnamed.LoadingDialog;
import unnamed.OrderListConfig;
import unnamed.RefreshCommentsRunnable;
import unnamed.AppendCommentsRunnable;
import unnamed.ScrollCallback;

/**
 * An item's comments (type 221, "&ItemID=..&ParentID=.." in actionParam), 20 a page as the list
 * scrolls, with an input to comment or reply and a switch between all and one's own comments.
 * Type 222 lists the comments waiting for approval instead, without input.
 */
public class WeShopCommentListView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem action;
	private final String baseUrl;
	/**
	 * Built once from baseUrl and kept for the view's life; every task that calls getCommentAction
	 * gets this same object.
	 */
	private final ListRequest commentAction;
	/**
	 * Bound to the main looper, so runnables posted from worker threads, such as the appending
	 * step in refreshList, run where widgets may be changed.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Raw list of the shown rows; tasks fill and read it through getComments, so its element type
	 * is decided by them, not here.
	 */
	private final ArrayList comments = new ArrayList();
	private final LoadingDialog progressDialog;
	private final PagedListView listView;
	private final EditText commentInput;
	private final ImageView switchButton;
	private final OrderListConfig listConfig;
	private CommentListAdapter commentAdapter;
	private CommentPage commentPage;
	/**
	 * One-based; the scroll listener here is the only code in this class that increments it, one
	 * step per requested page, and setCurrentPage lets a task set it directly.
	 */
	private int currentPage = 1;
	private int totalPages;
	/**
	 * Blocks paging only while something has set it true through setLoading; this class never
	 * changes it itself, so the guard depends on the tasks raising and lowering it around each
	 * fetch.
	 */
	private boolean loading;
	/**
	 * Set true by refreshComments and false by startLoadComments, so a task reading isRefreshing
	 * can tell which of the two started the current fetch.
	 */
	private boolean refreshing;
	private boolean selfOnly;
	/**
	 * The reply fields are set and read only through the static accessors; replyPrefix is null and
	 * both ids are 0 until a setter runs.
	 */
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;

	public WeShopCommentListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		action = activity.actionItem;
		baseUrl = action.actionParam;
		commentAction = new ListRequest(baseUrl);
		progressDialog = LoadingDialog.create(activity);
		setOrientation(VERTICAL);
		inflate(activity, R.layout.comment_list, this);
		listView = (PagedListView) findViewById(R.id.comment_list);
		commentInput = (EditText) findViewById(R.id.comment_input);
		switchButton = (ImageView) findViewById(R.id.comment_switch);
		listConfig = new OrderListConfig(new ScrollCallback() {
			public void onScroll(int first, int visible, int total) {
				// the next page once the last row shows
				if (total > 0 && first + visible >= total && !loading && !listView.isLastPage) {
					// Example: first 15, visible 5, total 20 gives 20 >= 20, so page 1 becomes 2;
					// with total 0 nothing happens. The reload is posted to the main handler
					// rather than run on a new thread, so it starts after this scroll callback
					// returns.
					currentPage++;
					uiHandler.post(new CommentReloadTask(WeShopCommentListView.this));
				}
			}
		});
		listView.setOnScrollListener(listConfig);
		if (action.actionType == 222) {
			findViewById(R.id.comment_bar).setVisibility(GONE);
		}
		findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Whitespace-only text counts as empty: "   " trims to length 0, so a toast shows
				// and no submit thread starts.
				if (commentInput.getText().toString().trim().length() == 0) {
					Toast.makeText(getContext(), R.string.comment_empty, Toast.LENGTH_SHORT).show();
					return;
				}
				new Thread(new CommentSubmitTask(WeShopCommentListView.this)).start();
			}
		});
		switchButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The dialog is shown on the main thread before the worker starts; nothing in this
				// class hides it, so closing it is left to the task.
				progressDialog.show();
				new Thread(new CommentLoadTask(WeShopCommentListView.this)).start();
			}
		});
		// Replaces any result listener the activity held, so results the activity receives from
		// now on are handled with this view.
		activity.setActivityResultListener(new CommentRefreshResultListener(this));
		// Runs last so that every final field is assigned before the loading thread starts.
		startLoadComments(this);
	}

	public static void startLoadComments(WeShopCommentListView view) {
		// The flag is set before the thread starts, so the loader sees false from its first step.
		view.refreshing = false;
		new Thread(new LoadCommentsRunnable(view)).start();
	}

	/** Page 1 again, replacing the rows (after a result 222). */
	public static void refreshComments(WeShopCommentListView view) {
		// Set before starting the thread, so the worker sees true from its first step.
		view.refreshing = true;
		new Thread(new RefreshCommentsRunnable(view)).start();
	}

	/** Called off the main thread: the loaded page is added to the rows on it. */
	public static void refreshList(WeShopCommentListView view) {
		// Posting instead of calling keeps the adapter update on the main thread; this method
		// returns at once, before any row is added.
		view.uiHandler.post(new AppendCommentsRunnable(view));
	}

	public static void showMessage(WeShopCommentListView view, Context context, String message) {
		// Built with the given context rather than the view's own; the close button's listener
		// receives this view.
		new AlertDialog.Builder(context).setTitle(R.string.note_title).setMessage(message)
				.setPositiveButton(R.string.dialog_close, new CommentDialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getAction(WeShopCommentListView view) {
		return view.action;
	}

	/** The list's params as now asked for ("&self=1" added for one's own). */
	public static ListRequest getCommentAction(WeShopCommentListView view) {
		return view.commentAction;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.baseUrl;
	}

	public static Handler getUiHandler(WeShopCommentListView view) {
		return view.uiHandler;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static CommentListAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static PagedListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static OrderListConfig getListConfig(WeShopCommentListView view) {
		return view.listConfig;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static ImageView getSwitchButton(WeShopCommentListView view) {
		return view.switchButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		// Looked up from the activity on each call rather than stored in a field.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static int getCurrentPage(WeShopCommentListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopCommentListView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPages(WeShopCommentListView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopCommentListView view, int pages) {
		view.totalPages = pages;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}
}
