/*
 * Reloads the first page of approval comments, twenty per page. On success it resets the comment
 * list view's paging, empties the shared comment list, stores the new page and calls refreshList.
 * Exceptions are only printed.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

public final class RefreshCommentsRunnable implements Runnable {
	private WeShopCommentListView commentListView;
	public RefreshCommentsRunnable(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}
	@Override
	public final void run() {
		try {
			CommentPage result = ApiClient.loadApprovalComments(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getAction(commentListView).actionParam, 1, 20);
			// A failed reload leaves the comments and their page as they are.
			if (result.status.success) {
				WeShopCommentListView.setCurrentPage(commentListView, 1);
				WeShopCommentListView.setTotalPages(commentListView, result.paging.pageCount);
				// The list is on its last page when the server's current page equals its page
				// count. For example, a single page gives 1 == 1 and true.
				WeShopCommentListView.getListView(commentListView).isLastPage = result.paging.currentPage == result.paging.pageCount;
				WeShopCommentListView.getComments(commentListView).clear();
				WeShopCommentListView.setCommentPage(commentListView, result);
				WeShopCommentListView.refreshList(commentListView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
