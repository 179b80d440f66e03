package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.zhui.client3783507.R;

/**
 * Opens a link's action group that the page does not hold ("actionitems:N"): the group comes from
 * the server, and its first action opens with the others offered beside it.
 */
public final class GroupLinkTask implements Runnable {
	private final Context context;
	private final String groupId;

	public GroupLinkTask(Context context, String groupId) {
		this.context = context;
		this.groupId = groupId;
	}

	@Override
	public final void run() {
		// Both stay null after any exception, and the UI step reads that as a failed load.
		ApiResponse status = null;
		ActionGroup group = null;
		try {
			ResponseNode root = ApiClient.get(context, "/module/ActionItems", "GroupID=" + groupId);
			status = new ApiResponse(root.getJsonObject("StatusInfo"));
			group = status.success ? new ActionGroup(root.getJsonObject("group")) : null;
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "group " + groupId, e);
		}
		final ApiResponse result = status;
		final ActionGroup found = group;
		// The result is shown on the main thread, because this task runs off it.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// With no group, the server's message is shown, or the generic error when no reply
				// came at all. An empty group does nothing.
				if (found == null) {
					ActionLauncher.showError((Activity) context, result == null
							? context.getString(R.string.service_loading_error) : result.message, result);
				} else if (found.items.size() > 0) {
					ActionLauncher.launch(context, found.items.get(0),
							found.items.size() > 1 ? new InnerItem(true, found, null) : null);
				}
			}
		});
	}
}
