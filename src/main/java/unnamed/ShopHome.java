package unnamed;

import java.util.ArrayList;

/** The home page from the server: actions, groups, menu, icon, notice, login links and display mode. */
public final class ShopHome {
	public ApiResponse status;
	public ArrayList<ActionItem> items;
	/**
	 * Starts empty, so a reply with no group entries leaves an empty list rather than null.
	 */
	public ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();
	public ArrayList<ActionItem> menu;
	public State state = new State();
	public boolean hideAccount;
	public boolean showBadge;
	/** The HTML home; empty for the native home. */
	public String homeUrl;
	public String iconUrl;
	public String noticeId;
	public String noticeDate;
	public String noticeMessage;
	public String noticeUrl;
	/** Pages of the login screen's two links. */
	public String primaryLinkUrl;
	public String secondaryLinkUrl;

	/** How the home shows; at mode 0 the splash icon opens the first action. */
	public static final class State {
		public int mode;
	}

	public ShopHome(ResponseNode root) {
		// The status comes from the StatusInfo object; every other field is a top-level value of
		// the same reply.
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		items = ActionItem.listOf(root, "items");
		// Each group entry becomes one ActionGroup, appended in reply order.
		for (ResponseNode group : root.getList("groups")) {
			groups.add(new ActionGroup(group));
		}
		menu = ActionItem.listOf(root, "menu");
		state.mode = root.getInt("mode");
		hideAccount = root.getBoolean("hideAccount");
		showBadge = root.getBoolean("showBadge");
		homeUrl = root.getString("homeUrl");
		iconUrl = root.getString("iconUrl");
		noticeId = root.getString("noticeId");
		noticeDate = root.getString("noticeDate");
		noticeMessage = root.getString("noticeMessage");
		noticeUrl = root.getString("noticeUrl");
		primaryLinkUrl = root.getString("primaryLinkUrl");
		secondaryLinkUrl = root.getString("secondaryLinkUrl");
	}
}
