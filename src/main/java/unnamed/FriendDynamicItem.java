/*
 * Parses a titled entry whose "content" object, when present, supplies its list of
 * PersonalCenterMenu items. Without it, the list stays the empty one created with Content, not
 * null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry whose content holds the menu entries it opens. */
public final class FriendDynamicItem implements Serializable {
	public String title;
	public Content content = new Content();

	public static final class Content implements Serializable {
		public ArrayList<PersonalCenterMenu> items = new ArrayList<PersonalCenterMenu>();
	}

	public FriendDynamicItem(ResponseNode node) {
		title = node.getString("title");
		ResponseNode items = node.getJsonObject("content");
		if (items != null) {
			content.items = PersonalCenterMenu.listOf(items, "items");
		}
	}
}
