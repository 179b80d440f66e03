package unnamed;

/** One message of a conversation; mine when the signed-in user sent it. */
public final class MessageItem {
	public long id;
	public String content;
	public String sendTime;
	public boolean mine;

	public MessageItem(ResponseNode node) {
		id = node.getLong("id");
		content = node.getString("content");
		sendTime = node.getString("sendTime");
		// Decides which side the adapter puts the row on.
		mine = node.getBoolean("mine");
	}
}
