package unnamed;

import java.util.ArrayList;

/** The HTML mode from the server: its home page, toolbar and panel, splash icon and home actions. */
public final class HtmlModeConfig {
	public ApiResponse status;
	public String homeUrl;
	public boolean hasToolbar;
	/** Whether the floating panel can be dragged and brought back by a touch. */
	public boolean draggable;
	public String iconUrl;
	/** At 0 the splash icon opens the first action. */
	public int iconMode;
	public ArrayList<ActionItem> items;

	/**
	 * Values are read as given. HtmlModeHolder takes an empty iconUrl to mean there is no splash
	 * icon.
	 */
	public HtmlModeConfig(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		homeUrl = root.getString("homeUrl");
		hasToolbar = root.getBoolean("hasToolbar");
		draggable = root.getBoolean("draggable");
		iconUrl = root.getString("iconUrl");
		iconMode = root.getInt("iconMode");
		items = ActionItem.listOf(root, "items");
	}
}
