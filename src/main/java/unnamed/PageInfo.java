package unnamed;

import java.io.Serializable;

/** Where a paged list stands: the page the server sent and how many there are. */
public final class PageInfo implements Serializable {
	public int currentPage;
	public int pageCount;

	public PageInfo(ResponseNode node) {
		// A missing field reads as 0, so a reply without paging gives page 0 of 0.
		currentPage = node.getInt("currentPage");
		pageCount = node.getInt("pageCount");
	}
}
