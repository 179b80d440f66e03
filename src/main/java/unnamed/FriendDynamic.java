/*
 * Parses one feed entry from a response node: author, text, time, picture list and, in a nested
 * Detail, a payload string.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One entry of the friends' feed; type 4 shares something named by detail.payload. */
public final class FriendDynamic implements Serializable {
	public int type;
	public long userId;
	public String avatarUrl;
	public String name;
	public String title;
	public String content;
	public String time;
	public ArrayList<String> pictures;
	public Detail detail = new Detail();

	public static final class Detail implements Serializable {
		public String payload;
	}

	public FriendDynamic(ResponseNode node) {
		type = node.getInt("type");
		userId = node.getLong("userId");
		avatarUrl = node.getString("avatarUrl");
		name = node.getString("name");
		title = node.getString("title");
		content = node.getString("content");
		time = node.getString("time");
		pictures = node.getStringList("pictures");
		ResponseNode d = node.getJsonObject("detail");
		// detail.payload stays null unless the "detail" object exists and its payload is
		// non-empty, so an empty string from the server counts as absent.
		if (d != null && !d.getString("payload").equals("")) {
			detail.payload = d.getString("payload");
		}
	}
}
