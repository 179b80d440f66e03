package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A comment: who wrote it, what, when, and whether this user may delete it. */
public final class CommentItem implements Serializable {
	public long commentId;
	public long userId;
	public long parentId;
	public String avatarUrl;
	public String nickname;
	public String content;
	public String time;
	public int gender;
	public ArrayList<String> pictures;
	public boolean deletable;

	public CommentItem(ResponseNode node) {
		commentId = node.getLong("commentId");
		userId = node.getLong("userId");
		parentId = node.getLong("parentId");
		avatarUrl = node.getString("avatarUrl");
		nickname = node.getString("nickname");
		content = node.getString("content");
		time = node.getString("time");
		gender = node.getInt("gender");
		pictures = node.getStringList("pictures");
		deletable = node.getBoolean("deletable");
	}
}
