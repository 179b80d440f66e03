package unnamed;

import java.util.ArrayList;

/** What a shake brought: a title, a line and a picture, and the action its button runs. */
public final class ShakeResult {
	public ApiResponse status;
	public String title;
	public String description;
	public String imageUrl;
	public ArrayList<ActionItem> actions;

	public ShakeResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		title = root.getString("title");
		description = root.getString("description");
		imageUrl = root.getString("imageUrl");
		// The result dialog labels its button from actions.get(0), so this list needs at least one
		// entry.
		actions = ActionItem.listOf(root, "actions");
	}
}
