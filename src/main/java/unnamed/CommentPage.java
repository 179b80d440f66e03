/*
 * Parses a page of comments: the status, the paging info only when a "paging" object is present
 * (otherwise null), and one CommentItem per "comments" entry.
 */
package unnamed;

import java.util.ArrayList;

/** A page of comments, newest first. */
public final class CommentPage {
	public ApiResponse status;
	public PageInfo paging;
	public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

	public CommentPage(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		ResponseNode page = node.getJsonObject("paging");
		paging = page == null ? null : new PageInfo(page);
		for (ResponseNode item : node.getList("comments")) {
			comments.add(new CommentItem(item));
		}
	}
}
