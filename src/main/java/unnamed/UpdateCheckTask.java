/*
 * Checks the server for an update in the background and posts one of three results to the
 * activity's handler. These are an update dialog with a text and a download URL, the server's
 * failing reply, or the caught exception.
 */
package unnamed;

import cn.zhui.client3783507.OptionListActivity;

final class UpdateCheckTask implements Runnable {
	
	final UpdateCheckWrapper wrapper;
	
	UpdateCheckTask(UpdateCheckWrapper wrapper) {
		this.wrapper = wrapper;
	}
	
	@Override
	public final void run() {
		try {
			OptionListActivity context = wrapper.owner.activity;
			String url = ApiConfig.getServerUrl(context, "");
			url = url + "/utility/Update." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(context);
			UpdateResponse response = new UpdateResponse(HttpClient.request(context, url, 0, true, true));
			if (response.status.success) {
				// Builds three label：value lines, joined by full-width colons and line breaks. The
				// first line comes wholly from string resources; the others use the reply's latest
				// version and update notes.
				String message = wrapper.owner.activity.getString(2131165288) + "：" + wrapper.owner.activity.getString(2131165706) + "\n" + wrapper.owner.activity.getString(2131165295) + "：" + response.latestVersion + "\n" + wrapper.owner.activity.getString(2131165296) + "：" + response.updateNotes;
				String downloadUrl = response.downloadUrl;
				wrapper.owner.activity.handler.post(new UpdateDialogPoster(this, message, downloadUrl));
			} else {
				wrapper.owner.activity.handler.post(new UpdateResultPoster(this, response));
			}
		} catch (Exception e) {
			wrapper.owner.activity.handler.post(new UpdateErrorPoster(this, e));
		}

	}
}
