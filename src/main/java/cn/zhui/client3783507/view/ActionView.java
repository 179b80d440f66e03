/*
 * Shows the page a server action answers and sends the next action with that page's form values.
 * setup builds an empty form and runs the item's own action. handleAction packs an ActionRequest
 * and starts ActionTask on a new thread, and the done flag keeps a second action from starting
 * while one runs. onActionDone moves the stored response into pageInfo and renders it on the main
 * thread, while showResult offers choices for a failed reply. The task and listener classes reach
 * the request, dialog, done flag and response through the static accessors.
 */
package cn.zhui.client3783507.view;

import java.net.URLEncoder;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionChoiceClickListener;
import unnamed.ActionEntry;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionPage;
import unnamed.ActionRepostClickListener;
import unnamed.ActionRequest;
import unnamed.ActionTask;
import unnamed.ActionTextPair;
import unnamed.ApiResponse;
import unnamed.CharCountTextWatcher;
import unnamed.CheckBoxRow;
import unnamed.ItemRowLayout;
import unnamed.LoadingDialog;
import unnamed.PhotoItem;
import unnamed.ReplyInputRow;
import unnamed.ResponseNode;

/**
 * Runs an action on the server and shows the page it answers: entries with a button for their
 * action, photos, check boxes and a reply input. The form's values go with the next action.
 */
public class ActionView extends ScrollView implements View.OnClickListener {
	public final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem item;
	private ActionRequest request;
	private ActionPage response;
	private ActionPage pageInfo;
	/**
	 * True while no action is in flight; handleAction refuses to start another until setDone sets
	 * it back.
	 */
	private boolean done = true;
	private LoadingDialog loadingDialog;
	private final ActionTask task = new ActionTask(this);
	private LinearLayout form;
	private final ArrayList<CheckBoxRow> checkRows = new ArrayList<CheckBoxRow>();
	private ReplyInputRow replyRow;

	public ActionView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		loadingDialog = LoadingDialog.create(activity);
		form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		addView(form);
		// setup must run before any action, since handleAction reads item and loadingDialog. The
		// first action carries no extra param.
		handleAction(this, activity, item, "");
	}

	/** The reply's send button: an empty reply is refused. */
	@Override
	public void onClick(View v) {
		if (replyRow.input.getText().toString().trim().length() == 0) {
			Toast.makeText(activity, R.string.action_reply_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// Send repeats the screen's own action with the shown page's param; the reply text itself
		// goes in the form data.
		handleAction(this, activity, item, pageInfo.param);
	}

	/** A failed reply: its message over its actions, retry unless hidden, and cancel (leaves). */
	public void showResult(ApiResponse result) {
		CharSequence[] labels = ModulePageView.choices(activity, result);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(labels, new ActionChoiceClickListener(this, result, labels)).show();
	}

	private void render() {
		// The form is rebuilt from nothing each time: checkRows and replyRow are reset, so
		// formData sees only the rows of the page now shown.
		form.removeAllViews();
		checkRows.clear();
		replyRow = null;
		TextView title = new TextView(activity);
		title.setText(pageInfo.title);
		form.addView(title);
		if (pageInfo.result.message.length() > 0) {
			Toast.makeText(activity, pageInfo.result.message, Toast.LENGTH_SHORT).show();
		}
		for (ActionEntry entry : pageInfo.entries) {
			ItemRowLayout row = new ItemRowLayout(this, activity);
			TextView text = new TextView(activity);
			text.setText(entry.title + "\n" + entry.text);
			row.leftPanel.addView(text);
			activity.imageLoader.loadImage(activity, entry.imageUrl, row.avatar, activity.defaultImage, 48, 48, null, 0);
			if (entry.actions.size() > 0) {
				// Only the first of an entry's actions gets the button; entries without actions
				// hide the right panel.
				row.actionButton.setText(entry.actions.get(0).title);
				row.actionButton.setOnClickListener(new ActionRepostClickListener(this, entry));
			} else {
				row.rightPanel.setVisibility(GONE);
			}
			form.addView(row);
		}
		for (PhotoItem photo : pageInfo.photos) {
			ImageView image = new ImageView(activity);
			image.setOnClickListener(new ActionImageClickListener(this, photo));
			activity.imageLoader.loadImage(activity, photo.imageUrl, image, activity.defaultImage, 0, 0, null, 0);
			form.addView(image);
		}
		for (ResponseNode check : pageInfo.checks) {
			CheckBoxRow row = new CheckBoxRow(this, activity);
			row.checkBox.setText(check.getString("label"));
			// The tag keeps the field name that formData sends for this box.
			row.setTag(check.getString("name"));
			checkRows.add(row);
			form.addView(row);
		}
		if (pageInfo.replyName.length() > 0) {
			replyRow = new ReplyInputRow(this, activity);
			replyRow.setTag(pageInfo.replyName);
			replyRow.input.addTextChangedListener(new CharCountTextWatcher(this, replyRow));
			replyRow.sendButton.setOnClickListener(this);
			form.addView(replyRow);
		}
	}

	/** The checked boxes and the reply as "&name=value...". */
	private String formData() {
		ArrayList<ActionTextPair> pairs = new ArrayList<ActionTextPair>();
		for (CheckBoxRow row : checkRows) {
			if (row.checkBox.isChecked()) {
				// Only checked boxes are sent, each with the value 1; an unchecked box sends
				// nothing.
				pairs.add(new ActionTextPair(this, (String) row.getTag(), "1"));
			}
		}
		if (replyRow != null) {
			pairs.add(new ActionTextPair(this, (String) replyRow.getTag(), replyRow.input.getText().toString()));
		}
		StringBuilder data = new StringBuilder();
		for (ActionTextPair pair : pairs) {
			// Box a checked and reply field msg holding "hi there" give "&a=1&msg=hi+there". Names
			// are not encoded; values are, with the platform's default charset.
			data.append('&').append(pair.label).append('=').append(URLEncoder.encode(pair.value));
		}
		return data.toString();
	}

	/**
	 * Runs action with param and the form's values, one at a time; an action of another kind opens
	 * its own screen.
	 */
	public static void handleAction(ActionView view, BaseActivity activity, ActionItem action, String param) {
		// An action of another type goes to ActionLauncher without touching the done flag or the
		// form.
		if (action.actionType != view.item.actionType) {
			ActionLauncher.launch(activity, action, null);
			return;
		}
		if (!view.done) {
			return;
		}
		ActionRequest request = new ActionRequest();
		request.actionId = action.actionId;
		request.baseUrl = action.serverUrl;
		// param is appended as it is, with no separator added.
		request.params = action.actionParam + param;
		// The form values travel in the request's headers field and are read from the page shown
		// now.
		request.headers = view.formData();
		view.request = request;
		view.done = false;
		view.loadingDialog.show();
		new Thread(view.task).start();
	}

	/** The action succeeded: its page is shown. */
	public static void onActionDone(final ActionView view) {
		// Only a successful reply becomes the shown page, so after a failure the send button still
		// uses the previous page's param. The render is posted to the main looper, so it runs
		// there whichever thread calls this.
		view.pageInfo = view.response;
		view.handler.post(new Runnable() {
			public void run() {
				view.render();
			}
		});
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionRequest getInnerItem(ActionView view) {
		return view.request;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	public static void setDone(ActionView view, Boolean done) {
		view.done = done.booleanValue();
	}

	public static void storeResult(ActionView view, ActionPage page) {
		view.response = page;
	}

	/** The last reply, failed or not. */
	public static ActionPage getResponse(ActionView view) {
		return view.response;
	}

	/** The page shown. */
	public static ActionPage getPageInfo(ActionView view) {
		return view.pageInfo;
	}

	public static ActionTask getRetryTask(ActionView view) {
		return view.task;
	}
}
