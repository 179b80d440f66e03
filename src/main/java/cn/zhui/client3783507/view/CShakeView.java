/*
 * Listens for a shake, then fetches what the shake brought from the server on a background thread.
 * A successful reply is shown in a dialog on the UI thread. Listening starts again when the dialog
 * is dismissed, or straight away after an error reply. The controller is stopped when the view
 * leaves its window.
 */
package cn.zhui.client3783507.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;

import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CShakeStarter;
import unnamed.ShakeController;
import unnamed.ShakeDialogRunnable;
import unnamed.ShakeResult;
import unnamed.ShakeViewHolder;

/**
 * Shake the phone: the server says what the shake brought, shown in a dialog whose button runs
 * its action. Listening starts again when the dialog closes.
 */
public class CShakeView extends FrameLayout implements DialogInterface.OnDismissListener {
	private BaseActivity activity;
	private ShakeController controller;
	private ShakeResult shakeResult;

	public CShakeView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		TextView hint = new TextView(activity);
		hint.setGravity(Gravity.CENTER);
		hint.setText(R.string.shake_hint);
		addView(hint);
		// The controller is given this view so it can call onShake.
		controller = new ShakeController(activity, this);
		// Listening starts as soon as the view is built.
		new CShakeStarter(this).start();
	}

	/** Called by the controller on a shake, which stops listening. */
	public void onShake() {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The network request runs off the UI thread.
					final ShakeResult result = new ShakeResult(ApiClient.get(activity, "/content/Shake", ""));
					// View.post runs show on the UI thread.
					post(new Runnable() {
						public void run() {
							show(result);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					// A failed request hands off to ShakeDialogRunnable on the UI thread.
					post(new ShakeDialogRunnable(CShakeView.this));
				}
			}
		}).start();
	}

	private void show(ShakeResult result) {
		if (!result.status.success) {
			ActionLauncher.showError(activity, result.status.message, result.status);
			// Listening restarts here because no dialog will be dismissed to restart it.
			new CShakeStarter(this).start();
			return;
		}
		// Stored before the holder is built, so getShakeResult already returns this result.
		shakeResult = result;
		View layout = LayoutInflater.from(activity).inflate(R.layout.shake_result, null);
		new ShakeViewHolder(this, layout);
		new AlertDialog.Builder(activity).setTitle(result.title).setView(layout)
				.setNegativeButton(2131165225, null).setOnDismissListener(this).show();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		new CShakeStarter(this).start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Listening stops when the view leaves the window.
		controller.stop();
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ShakeController getController(CShakeView view) {
		return view.controller;
	}

	public static ShakeResult getShakeResult(CShakeView view) {
		return view.shakeResult;
	}
}
