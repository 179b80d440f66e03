package unnamed;

import java.util.ArrayList;

/**
 * A page of the conversation with one user, oldest first; page 1 is the newest. authQuery names
 * the conversation in the send request.
 */
public final class MessageHistory {
	public ApiResponse status;
	public String authQuery;
	public PageInfo pageInfo;
	public ArrayList<MessageItem> messages = new ArrayList<MessageItem>();

	public MessageHistory(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		// Send this back with each new message so it goes to this conversation.
		authQuery = node.getString("authQuery");
		ResponseNode page = node.getJsonObject("pageInfo");
		// Null when the reply has no paging info.
		pageInfo = page == null ? null : new PageInfo(page);
		for (ResponseNode item : node.getList("messages")) {
			messages.add(new MessageItem(item));
		}
	}
}
