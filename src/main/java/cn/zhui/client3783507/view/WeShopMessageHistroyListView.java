/*
 * Shows one conversation in a vertical layout that holds a message list and an input bar. The
 * constructor marks the view as loading, installs the scroll and click listeners, and starts
 * loadTask. loadTask requests the page after `page` on a background thread and posts the response
 * to showPage. showPage clears `loading`, updates the page counters, prepends the messages and
 * keeps the list position. The shared state (messages, page, pageCount, loading, lastTime,
 * session) is exposed through static accessors, and getLoadTask hands out the same Runnable so it
 * can be started again.
 */
package cn.zhui.client3783507.view;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.MessageInputBar;

import unnamed.ApiClient;
import unnamed.ChatHistoryHolder;
import unnamed.EmptyClickListener;
import unnamed.HistoryScrollListener;
import unnamed.MessageHistory;
import unnamed.MessageListAdapter;

/**
 * The conversation with one user (type 240, "&toUID=id" in actionParam): the newest page first,
 * older pages as the list reaches its top, and an input bar to send a message.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	/**
	 * Null until the first successful page arrives; showPage creates it once and later only
	 * notifies it.
	 */
	public MessageListAdapter adapter;
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ArrayList messages = new ArrayList();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private final ListView messageListView;
	private final MessageInputBar inputBar;
	private MessageHistory session;
	private String lastTime;
	/**
	 * Zero before any page has loaded, so the first request asks for Page=1.
	 */
	private int page;
	private int pageCount = 1;
	private boolean loading;

	/** Fetches the page after the one shown and puts its older messages above. */
	private final Runnable loadTask = new Runnable() {
		public void run() {
			try {
				final MessageHistory history = new MessageHistory(ApiClient.get(activity,
						"/weshop/user/WsMsgHistory", "Page=" + (page + 1) + "&PageSize=20" + activity.actionItem.actionParam));
				// Posted because showPage touches the adapter and the list.
				uiHandler.post(new Runnable() {
					public void run() {
						showPage(history);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				// Cleared here on the worker thread with no message shown. page is unchanged, so
				// the next run asks for the same page again.
				loading = false;
			}
		}
	};

	public WeShopMessageHistroyListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.message_history, this);
		messageListView = (ListView) findViewById(R.id.message_list);
		inputBar = (MessageInputBar) findViewById(R.id.message_input);
		beginLoading(this);
		messageListView.setOnScrollListener(new HistoryScrollListener(this));
		findViewById(R.id.message_bar).setOnClickListener(new EmptyClickListener(this));
		findViewById(R.id.message_send).setOnClickListener(new ChatHistoryHolder(this));
		new Thread(loadTask).start();
	}

	private void showPage(MessageHistory history) {
		loading = false;
		// `loading` is already cleared, and page and messages are left as they were.
		if (!history.status.success) {
			showMessage(this, activity, history.status.message);
			return;
		}
		session = history;
		page = history.pageInfo.currentPage;
		pageCount = history.pageInfo.pageCount;
		// Inserting at index 0 puts the older page above the messages already shown.
		messages.addAll(0, history.messages);
		// Set once, from the last entry of the first page that brings any messages; later pages
		// leave it alone.
		if (lastTime == null && !messages.isEmpty()) {
			lastTime = history.messages.get(history.messages.size() - 1).sendTime;
		}
		if (adapter == null) {
			adapter = new MessageListAdapter(this, activity, messages);
			messageListView.setAdapter(adapter);
			// On the first page the list jumps to the bottom, where the newest message sits.
			messageListView.setSelection(messages.size() - 1);
		} else {
			adapter.notifyDataSetChanged();
			// On later pages, selecting the new page's size keeps the previously top message in
			// view. With 20 messages prepended, index 20 is that message.
			messageListView.setSelection(history.messages.size());
		}
	}

	public static void showMessage(WeShopMessageHistroyListView view, Context context, String message) {
		// A null listener on Close just lets the dialog dismiss itself.
		new AlertDialog.Builder(context).setTitle(R.string.note_title).setMessage(message)
				.setPositiveButton(R.string.dialog_close, null).show();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view) {
		return view.uiHandler;
	}

	public static MessageHistory getSession(WeShopMessageHistroyListView view) {
		return view.session;
	}

	public static MessageInputBar getInputBar(WeShopMessageHistroyListView view) {
		return view.inputBar;
	}

	public static ListView getMessageListView(WeShopMessageHistroyListView view) {
		return view.messageListView;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String time) {
		view.lastTime = time;
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void beginLoading(WeShopMessageHistroyListView view) {
		view.loading = true;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}
}
