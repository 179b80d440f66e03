/*
 * Holds one action read from a reply node, and is Serializable so it can travel in Intent extras.
 * The ResponseNode constructor copies each field by its key. selected and confirmed are not read
 * from the node and keep false, and enabled stays true. listOf turns a named array of nodes into
 * actions in the array's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action the user can run: actionType picks the screen, the other fields say what it loads.
 */
public final class ActionItem implements Serializable {
	public int actionType;
	public String actionParam = "";
	public String title = "";
	public int zid;
	public String zidSuffix = "";
	public int actionId;
	public String sourceId = "";
	public String iconUrl = "";
	public int iconType;
	public int menuId;
	public boolean isDefault;
	public boolean selected;
	public boolean confirmed;
	public boolean enabled = true;
	public boolean directPost;
	public String moduleUrl = "";
	public String serverUrl = "";
	public int cacheTime;
	public int uiControl;
	public int contentId;
	public boolean keepInHistory;

	/**
	 * Leaves every field at its default: empty strings, zeros, false, and enabled true.
	 */
	public ActionItem() {
	}

	public ActionItem(ResponseNode node) {
		actionType = node.getInt("actionType");
		actionParam = node.getString("actionParam");
		title = node.getString("title");
		zid = node.getInt("zid");
		zidSuffix = node.getString("zidSuffix");
		actionId = node.getInt("actionId");
		sourceId = node.getString("sourceId");
		iconUrl = node.getString("iconUrl");
		iconType = node.getInt("iconType");
		menuId = node.getInt("menuId");
		isDefault = node.getBoolean("isDefault");
		directPost = node.getBoolean("directPost");
		moduleUrl = node.getString("moduleUrl");
		serverUrl = node.getString("serverUrl");
		cacheTime = node.getInt("cacheTime");
		uiControl = node.getInt("uiControl");
		contentId = node.getInt("contentId");
		keepInHistory = node.getBoolean("keepInHistory");
	}

	/** The actions of the named array of a reply node. */
	public static ArrayList<ActionItem> listOf(ResponseNode node, String key) {
		// Returns a new list on every call, empty when the array has no nodes.
		ArrayList<ActionItem> list = new ArrayList<ActionItem>();
		for (ResponseNode item : node.getList(key)) {
			list.add(new ActionItem(item));
		}
		return list;
	}
}
