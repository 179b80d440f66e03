/*
 * Handles a tap in a choice dialog whose labels list the response's actions first, then possibly a
 * retry entry and a closing entry. A tap on an action launches that action, a tap on retry reruns
 * the view's retry task behind the loading dialog, and a tap on the last label finishes the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.ActionView;

public final class ActionChoiceClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private ApiResponse choices;
	private CharSequence[] labels;

	public ActionChoiceClickListener(final ActionView actionView, final ApiResponse choices, final CharSequence[] labels) {
		this.actionView = actionView;
		this.choices = choices;
		this.labels = labels;
	};

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Indexes below the action count map one-to-one onto the actions, so with three actions,
		// index 2 launches the third one.
		if (which < choices.actions.size()) {
			ActionLauncher.launch(ActionView.getActivity(actionView), (ActionItem) choices.actions.get(which), null);
		} else if (which == choices.actions.size() && !choices.hideRetry) {
			ActionView.getLoadingDialog(actionView).show();
			// The retry task runs on a new thread, so the loading dialog is shown first, on the UI
			// thread.
			new Thread(ActionView.getRetryTask(actionView)).start();
		} else if (which == labels.length - 1) {
			ActionView.getActivity(actionView).finish();
		}
	}

}
