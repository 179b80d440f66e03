package unnamed;

/** Reply to a posted comment: the comment as it was saved. */
public final class PendingItem {
	public ApiResponse status;
	public CommentItem comment;

	public PendingItem(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		ResponseNode item = node.getJsonObject("comment");
		// comment is null when the reply has no comment object.
		comment = item == null ? null : new CommentItem(item);
	}
}
