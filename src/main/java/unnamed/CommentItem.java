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
	/**
	 * Decides only whether the delete button shows; the reply sets it per comment.
	 */
	public boolean deletable;
	/** The comment list's extras: score text, rating (1 bad), approvals, who a reply goes to. */
	public String score;
	public int rating;
	public int approveCount;
	/**
	 * Kept beside parentId so a reply can name both the thread and the comment answered.
	 */
	public long replyToId;
	public boolean checkable;

	public CommentItem(ResponseNode node) {
		commentId = node.getLong("commentId");
		userId = node.getLong("userId");
		parentId = node.getLong("parentId");
		avatarUrl = node.getString("avatarUrl");
		nickname = node.getString("nickname");
		content = node.getString("content");
		time = node.getString("time");
		gender = node.getInt("gender");
		// May be null or empty; readers check both, as the detail comment list does.
		pictures = node.getStringList("pictures");
		deletable = node.getBoolean("deletable");
		score = node.getString("score");
		rating = node.getInt("rating");
		approveCount = node.getInt("approveCount");
		replyToId = node.getLong("replyToId");
		checkable = node.getBoolean("checkable");
	}
}
