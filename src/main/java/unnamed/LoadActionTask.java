/*
 * Loads a home-page result in the background behind a loading dialog. The dialog opens in the
 * constructor and closes in onPostExecute. On success, the task either starts BaseActivity with
 * the result and the request's fields as extras, or, for a negative mode, builds a personal-center
 * view inside the given container. Failures go to ActionLauncher.showError: the server's message
 * when the status reports failure, and a fixed string when no result came back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.LayoutRelative;
import cn.zhui.client3783507.view.WeShopPersonalCenterView;

/**
 * 后台异步加载
 */
public final class LoadActionTask extends AsyncTask {
	public LoadActionTask(Context context, ActionItem action, int startType,
			InnerItem innerItem, LayoutRelative layoutRelative,
			RelativeLayout.LayoutParams lParams) {
		this.context = context;
		this.request = action;
		this.mode = startType;
		this.innerItem = innerItem;
		this.container = layoutRelative;
		this.layoutParams = lParams;

		// 显示加载对话框
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchHomePage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		HomePageResult homePageResult = (HomePageResult) result;

		// The field is checked rather than the parameter; both hold the same object, since
		// fetchHomePage returns the field.
		if (this.result != null) {
			if (this.result.status.success) {
				// Mode 0 starts the activity, and mode 1 starts it for a result with request code
				// 60234. Any other non-negative mode builds the intent but starts nothing;
				// negative modes embed the view instead.
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);

					this.intent.putExtra("HomePage", this.result);
					this.intent.putExtra("ActionItem", request);
					this.intent.putExtra("ZID", request.zid);
					this.intent.putExtra("ActionID", request.actionId);
					this.intent.putExtra("SourceID", request.sourceId);
					this.intent.putExtra("ActionParam", request.actionParam);
					this.intent.putExtra("InnerItem", innerItem);

					// With FLAG_ACTIVITY_NO_HISTORY, the started activity is dropped from the back
					// stack once the user leaves it.
					if (!this.request.keepInHistory) {
						this.intent
								.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (this.mode == 0) {
						this.context.startActivity(intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
					}
				} else {
					// The context must be a BaseActivity here and an Activity on the error paths,
					// or the casts throw.
					WeShopPersonalCenterView personalcenterView = new WeShopPersonalCenterView(
							this.context);
					personalcenterView.setLayoutParams(layoutParams);
					personalcenterView.bindData((BaseActivity) this.context,
							this.request, this.result);
					this.container.addView(personalcenterView);
				}
			} else {
				ActionLauncher.showError((Activity) this.context,
						this.result.status.message, this.result.status);
			}
		} else {
			ActionLauncher.showError((Activity) this.context,
					this.context.getString(2131165199),
					null);
		}

		// 关闭加载对话框
		this.progressDialog.dismiss();

		super.onPostExecute(homePageResult);
	}

	private HomePageResult fetchHomePage() {
		// On any exception the field stays null, which onPostExecute reports with the fixed error
		// string; the dialog is also dismissed here.
		try {
			// The request's actionParam is passed along with the fixed arguments 1 and 20.
			this.result = ApiClient.getHomePage(this.context,
					this.request.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
		}

		return this.result;
	}

	private int mode;
	private Context context;
	private ActionItem request;
	private HomePageResult result;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
}
