/*
 * Loads the first page of up to 20 comments off the UI thread, switching on each run between the
 * base URL and the base URL with a self parameter. On success it stores the paging values and the
 * page, then posts the list update. An empty page, a failed status or an exception instead posts a
 * runnable that closes the progress dialog, and the empty case adds a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
	public CommentLoadTask(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}
	final WeShopCommentListView commentListView;
	@Override
	public final void run() {
		try {
			CommentPage commentPage;
			if (WeShopCommentListView.isSelfOnly(commentListView)) {
				WeShopCommentListView.getCommentAction(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView);
				commentPage = ApiClient.loadComments(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getCommentAction(commentListView).url, 1, 20);
				// The flag flips after the request, so the next run loads the other list; it stays
				// flipped even when the page turns out empty.
				WeShopCommentListView.setSelfOnly(commentListView, false);
			} else {
				WeShopCommentListView.getCommentAction(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView)+"&self=1";
				commentPage = ApiClient.loadComments(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getCommentAction(commentListView).url, 1, 20);
				WeShopCommentListView.setSelfOnly(commentListView, true);
			}
			if (commentPage.status.success) {
				WeShopCommentListView.setTotalPages(commentListView, commentPage.paging.pageCount);
				WeShopCommentListView.setCurrentPage(commentListView, commentPage.paging.currentPage);
				// isLastPage is true only when the current page equals the page count, e.g. page 1
				// of 3 leaves it false.
				if (WeShopCommentListView.getCurrentPage(commentListView) == WeShopCommentListView.getTotalPages(commentListView)) {
					WeShopCommentListView.getListView(commentListView).isLastPage = true;
				} else {
					WeShopCommentListView.getListView(commentListView).isLastPage = false;
				}
				if (commentPage.comments.size() > 0) {
					// The rows are replaced on the main thread, which the list reads them on.
					WeShopCommentListView.setCommentPage(commentListView, commentPage);
					// With no adapter yet, nothing is posted.
					if (WeShopCommentListView.getCommentAdapter(commentListView) != null) {
						WeShopCommentListView.getUiHandler(commentListView).post(new CommentLoadSuccessRunnable(this));
					}
				} else {
					// An empty result puts the action URL back to the base URL.
					WeShopCommentListView.getCommentAction(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView);
					WeShopCommentListView.getUiHandler(commentListView).post(new CommentLoadFailureRunnable(this));
					WeShopCommentListView.getUiHandler(commentListView).post(new Runnable() {
						public void run() {
							Toast.makeText(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getActivity(commentListView).getResources().getString(2131165563), Toast.LENGTH_SHORT).show();
						}
					});
				}
			} else {
				WeShopCommentListView.getUiHandler(commentListView).post(new CommentLoadFailureRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(commentListView).post(new CommentLoadFailureRunnable(this));
		}
	}
}
