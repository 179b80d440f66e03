package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3783507.view.ContentShowView;

/**
 * Dialog choices: the first actions.size() entries launch those actions, and the entry after them
 * reloads unless hideRetry is set.
 */
public final class ActionDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	private ContentShowView view;
	private ApiResponse info;
	private Context context;
	private CharSequence choices[];

	public ActionDialogClickListener(ContentShowView contentShowView,
			ApiResponse apiResponse, Context context,
			CharSequence choices[]) {
		view = contentShowView;
		info = apiResponse;
		this.context = context;
		this.choices = choices;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indices beyond the reload entry take no action.
		if (which < info.actions.size()) {
			ActionLauncher.launch(context,
					(ActionItem) info.actions.get(which),
					null);
		} else if (which == info.actions.size() && !info.hideRetry) {
			// The entry after the actions reloads the content
			new Thread(view.loadContent).start();
		} else {
			CharSequence[] items = choices;
		}
	}
}
