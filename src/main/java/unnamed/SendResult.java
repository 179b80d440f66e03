package unnamed;

/** Reply to a sent message: the message as stored. */
public final class SendResult {
	public ApiResponse status;
	public MessageItem item;

	public SendResult(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		ResponseNode message = node.getJsonObject("item");
		// item is null when the reply has no item object.
		item = message == null ? null : new MessageItem(message);
	}
}
