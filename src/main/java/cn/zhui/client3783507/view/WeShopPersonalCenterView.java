/*
 * A user's home page. bindData fills the header from a HomePageResult, keeps the follow state in a
 * State object and registers the view as the activity's resumeCallback. Tapping the follow text
 * while not yet followed starts PersonalCenterLoadTask on a worker thread. load does nothing until
 * setNeedRefresh has set the flag; then it posts PersonalCenterRefreshTask. refresh fetches the
 * page again off the UI thread and calls bindData on the main thread with the new result.
 */
package cn.zhui.client3783507.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HomePageResult;
import unnamed.Loadable;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterHolder;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefreshTask;

/**
 * A user's home page: avatar, name and details, two menu entries, the follow button with the
 * follower count, and the user's posts. Back from a menu entry, the page loads again.
 */
public class WeShopPersonalCenterView extends FrameLayout implements Loadable {
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Null until bindData runs, and the follow click handler dereferences it, so the click assumes
	 * bindData came first.
	 */
	private State state;
	private boolean needRefresh;
	private Handler handler = new Handler(Looper.getMainLooper());
	private TextView counterView;
	private TextView statusView;
	private View loadingView;

	/** The page shown; loaded is true once the user follows it. */
	public static final class State {
		public HomePageResult params;
		public boolean loaded;
		/** The follower count shown after the next follow. */
		public int refreshCount;
		public String avatarUrl;
	}

	public WeShopPersonalCenterView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.personal_center, this);
		counterView = (TextView) findViewById(R.id.pc_count);
		statusView = (TextView) findViewById(R.id.pc_follow);
		loadingView = findViewById(R.id.pc_loading);
		statusView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Once the page is followed, taps do nothing.
				if (!state.loaded) {
					new Thread(new PersonalCenterLoadTask(WeShopPersonalCenterView.this)).start();
				}
			}
		});
	}

	public void bindData(BaseActivity activity, ActionItem action, HomePageResult page) {
		this.activity = activity;
		this.action = action;
		// A fresh State each time, so a rebind from refresh drops the previous one along with its
		// flags.
		state = new State();
		state.params = page;
		state.loaded = page.followed;
		// The count to show after one more follow, e.g. 41 followers gives 42.
		state.refreshCount = page.followers + 1;
		state.avatarUrl = page.avatarUrl;
		activity.resumeCallback = this;
		new PersonalCenterHolder(activity, this).bind(page);
		// Shows the followers label, a space, then the count, e.g. "<label> 41".
		counterView.setText(getResources().getString(R.string.followers) + " " + page.followers);
		statusView.setText(page.followed ? R.string.followed : R.string.follow);
		// Hidden when the page is the user's own, since there is nothing to follow.
		statusView.setVisibility(page.self ? View.GONE : View.VISIBLE);
	}

	/** Back on screen after a menu entry: load the page again. */
	public void load() {
		if (needRefresh) {
			// Cleared before posting, so a second call before the task runs posts nothing more.
			needRefresh = false;
			handler.post(new PersonalCenterRefreshTask(this));
		}
	}

	public static void refresh(final WeShopPersonalCenterView view) {
		// Touches a view, so refresh has to be called on the UI thread; the network work then
		// moves to its own thread.
		view.loadingView.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				try {
					final HomePageResult page = ApiClient.getHomePage(view.activity,
							view.action.actionParam, 1, 20);
					// A failed reply leaves the shown page as it was; only a success rebinds.
					if (page.status.success) {
						view.handler.post(new Runnable() {
							public void run() {
								view.bindData(view.activity, view.action, page);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Posted on every path, failure and exception included. Posts on one handler run
				// in order, so this comes after the rebind when there is one.
				view.handler.post(new PersonalCenterHideTask(view));
			}
		}).start();
	}

	public static Context getContext(WeShopPersonalCenterView view) {
		return view.getContext();
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static State getState(WeShopPersonalCenterView view) {
		return view.state;
	}

	public static void setNeedRefresh(WeShopPersonalCenterView view, boolean needRefresh) {
		view.needRefresh = needRefresh;
	}

	public static TextView getCounterView(WeShopPersonalCenterView view) {
		return view.counterView;
	}

	public static TextView getStatusView(WeShopPersonalCenterView view) {
		return view.statusView;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}
}
