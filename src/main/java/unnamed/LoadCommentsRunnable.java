/*
 * Fetches the current page of comments, twenty per page, and stores it on the comment list view,
 * setting the loading flag first. Action type 222 uses the approval comment call, and any other
 * type uses the general one. A successful page updates the current page, the total pages and the
 * last-page flag before refreshList runs. A failed status posts UpdateCommentsRunnable, and an
 * exception clears loading and posts ShowLoadErrorRunnable.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

public final class LoadCommentsRunnable implements Runnable {
	final WeShopCommentListView commentListView;
	public LoadCommentsRunnable(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}
	@Override
	public final void run() {
		WeShopCommentListView.setLoading(commentListView, true);
		try {
			if (WeShopCommentListView.getAction(commentListView).actionType == 222) {
				WeShopCommentListView.setCommentPage(commentListView, ApiClient.loadApprovalComments(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getAction(commentListView).actionParam, WeShopCommentListView.getCurrentPage(commentListView), 20));
			} else {
				WeShopCommentListView.setCommentPage(commentListView, ApiClient.loadComments(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getAction(commentListView).actionParam, WeShopCommentListView.getCurrentPage(commentListView), 20));
			}
			if (!WeShopCommentListView.getCommentPage(commentListView).status.success) {
				WeShopCommentListView.getUiHandler(commentListView).post(new UpdateCommentsRunnable(this));
			} else {
				// The server's page numbers replace the local ones. For example, page 3 of 3 marks
				// the list as on its last page, and page 2 of 3 does not.
				WeShopCommentListView.setCurrentPage(commentListView, WeShopCommentListView.getCommentPage(commentListView).paging.currentPage);
				WeShopCommentListView.setTotalPages(commentListView, WeShopCommentListView.getCommentPage(commentListView).paging.pageCount);
				if (WeShopCommentListView.getCurrentPage(commentListView) == WeShopCommentListView.getTotalPages(commentListView)) {
					WeShopCommentListView.getListView(commentListView).isLastPage = true;	
				} else {
					WeShopCommentListView.getListView(commentListView).isLastPage = false;
				}
				WeShopCommentListView.refreshList(commentListView);
			}
		} catch (Exception e) {
			WeShopCommentListView.setLoading(commentListView, false);
			WeShopCommentListView.getUiHandler(commentListView).post(new ShowLoadErrorRunnable(this, e));
		}
	}
}
