package unnamed;

import java.io.Serializable;

/** A shop or an item in a list from the server, with the action a tap on it runs. */
public final class ShopItem implements Serializable {
	public int id;
	public String name;
	public String logoUrl;
	public String openHours;
	public String address;
	public int discountType;
	public ActionItem action;

	public ShopItem(ResponseNode node) {
		id = node.getInt("id");
		name = node.getString("name");
		logoUrl = node.getString("logoUrl");
		openHours = node.getString("openHours");
		address = node.getString("address");
		discountType = node.getInt("discountType");
		ResponseNode actionNode = node.getJsonObject("action");
		// A missing action node leaves action null, so a tap handler must check it before
		// launching.
		action = actionNode == null ? null : new ActionItem(actionNode);
	}
}
