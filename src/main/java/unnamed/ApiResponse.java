package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo part of a reply: success flag, message, the actions the user may choose and
 * whether the retry choice after them is hidden.
 */
public final class ApiResponse implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean hideRetry;

	public ApiResponse(ResponseNode statusInfo) {
		// A null node leaves the defaults: success false, an empty message and no actions.
		if (statusInfo != null) {
			success = statusInfo.getBoolean("success");
			message = statusInfo.getString("message");
			actions = ActionItem.listOf(statusInfo, "actions");
			hideRetry = statusInfo.getBoolean("hideRetry");
		}
	}
}
