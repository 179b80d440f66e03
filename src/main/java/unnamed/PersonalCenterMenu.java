/*
 * Holds one server entry that serves as both a menu entry and a listed item. The constructor reads
 * title, pictures, detail, price and an optional action, and listOf builds the entries of a named
 * array in reply order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of a menu or item list from the server: title, pictures, detail, price and its action. */
public final class PersonalCenterMenu implements Serializable {
	public String title;
	public ArrayList<String> imageUrls;
	public LabelledValue detail;
	public LabelledValue price;
	public ActionItem action;

	public PersonalCenterMenu(ResponseNode node) {
		title = node.getString("title");
		imageUrls = node.getStringList("imageUrls");
		// An entry without pictures gets one empty URL, so index 0 is present after construction.
		if (imageUrls.isEmpty()) {
			imageUrls.add("");
		}
		detail = LabelledValue.of(node, "detail");
		price = LabelledValue.of(node, "price");
		ResponseNode actionNode = node.getJsonObject("action");
		// The action is null when the reply has no "action" object.
		action = actionNode == null ? null : new ActionItem(actionNode);
	}

	/**
	 * Non-object array items are skipped by getList, and a missing key gives an empty list.
	 */
	public static ArrayList<PersonalCenterMenu> listOf(ResponseNode node, String key) {
		ArrayList<PersonalCenterMenu> list = new ArrayList<PersonalCenterMenu>();
		for (ResponseNode item : node.getList(key)) {
			list.add(new PersonalCenterMenu(item));
		}
		return list;
	}
}
