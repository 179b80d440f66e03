/*
 * Loads a module page in the background and then shows it, after first showing a loading dialog as
 * soon as the task is built. The background step sends the action's param with the suffix appended
 * and keeps the page, or null if the call throws. Back on the UI thread, a null page or a failed
 * status shows an error. A successful page either opens the base activity with the page and the
 * action's fields as extras, or, for a negative mode, is embedded as a view in the given
 * container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.LayoutRelative;
import cn.zhui.client3783507.view.ModulePageView;

public final class ActivityOpenTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private InnerItem innerItem;
	private Intent intent;
	private int mode;
	private LoadingDialog dialog;
	private String suffix;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Set by the background fetch and read in onPostExecute; it stays null when the fetch throws.
	 */
	private ModulePage result;

	@Override
	protected final Object doInBackground(final Object[] params) {
		return fetchModulePage();
	}

	@Override
	protected final void onPostExecute(final Object o) {
		ModulePage result = (ModulePage) o;
		// The branch tests this field, not the argument, but both are the same object because
		// doInBackground returns the field.
		if (this.result != null) {
			if (this.result.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", this.result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, the opened activity is left out of the back stack
					// once the user navigates away.
					if (!item.keepInHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 0 is a plain start, and mode 1 waits for a result under request code
					// 60234.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					// A negative mode keeps the user on the current screen and adds the page view
					// to the container, which requires the context to be a BaseActivity.
					ModulePageView modulePageView = new ModulePageView(context);
					modulePageView.setLayoutParams(layoutParams);
					modulePageView.setup((BaseActivity) context, item, this.result);
					container.addView(modulePageView);
				}
			} else {
				ActionLauncher.showError((Activity) context, this.result.status.message, this.result.status);
			}
		} else {
			ActionLauncher.showError((Activity) context, context.getString(2131165199), null);
		}
		// The dialog is dismissed after every branch, whether it succeeded or failed.
		dialog.dismiss();
		super.onPostExecute(result);
	}

	public ActivityOpenTask(final Context context, final ActionItem item, final String suffix, final int viewMode, 
			final InnerItem innerItem, final LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = viewMode;
		this.innerItem = innerItem;
		this.container = layoutRelative;
		this.layoutParams = layoutParams;
		this.suffix = suffix;
		// The dialog shows during construction, before execute is called, so it already covers the
		// whole fetch.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private ModulePage fetchModulePage() {
		try {
			// The suffix is joined directly onto the action param, so a param "x" with a suffix
			// "y" is sent as "xy".
			result = ApiClient.fetchModulePage(context, item.moduleUrl, item.actionParam + suffix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
