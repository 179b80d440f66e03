/*
 * Background logout request that appends the common parameters to the logout URL. It posts a
 * success or failure task to the activity's handler.
 */
package unnamed;

import cn.zhui.client3783507.OptionListActivity;

/**
 * Only the "StatusInfo" object of the reply is read. An exception ends as a failed reply does.
 */
final class LogoutTask implements Runnable {

	/**
	 * Chain back to the dialog holder, whose owner supplies the activity, its handler and the
	 * context for the request.
	 */
	final LogoutConfirmListener parent;
	
	LogoutTask(LogoutConfirmListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		try {
			OptionListActivity context = parent.parent.owner.activity;
			String url = ApiConfig.getServerUrl(context, "");
			url += "/weshop/login/WsUserLogout." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(context);
			ApiResponse response = new ApiResponse(HttpClient.request(context, url, 0, true, false).getJsonObject("StatusInfo"));
			if (response.success) {
				parent.parent.owner.activity.handler.post(new LogoutSuccessTask(this));
			} else {
				parent.parent.owner.activity.handler.post(new LogoutFailureTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			parent.parent.owner.activity.handler.post(new LogoutFailureTask(this));
		}
	}
}
