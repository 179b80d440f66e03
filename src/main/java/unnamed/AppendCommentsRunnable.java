/*
 * Merges the latest fetched comment page into the comment list view's shared comment list and
 * updates the list on screen. On a refresh the old comments are dropped first. Page one gets a
 * fresh adapter bound to the list view, and later pages only notify the existing adapter.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

import java.util.ArrayList;

public final class AppendCommentsRunnable implements Runnable {
	private WeShopCommentListView commentListView;
	public AppendCommentsRunnable(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}
	@Override
	public final void run() {
		if (WeShopCommentListView.isRefreshing(commentListView)) {
			WeShopCommentListView.getComments(commentListView).clear();
		}
		if (WeShopCommentListView.getCommentPage(commentListView).comments.size() > 0) {
			for (CommentItem item : (ArrayList<CommentItem>) WeShopCommentListView.getCommentPage(commentListView).comments) {
				WeShopCommentListView.getComments(commentListView).add(item);
			}
			// Beyond page one the adapter already wraps the same shared list, so a notify is
			// enough. For example, page 2 notifies, while page 1 builds and binds a new
			// CommentListAdapter.
			if (WeShopCommentListView.getCurrentPage(commentListView) > 1) {
				WeShopCommentListView.getCommentAdapter(commentListView).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setCommentAdapter(commentListView, new CommentListAdapter(commentListView, WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getListConfig(commentListView), WeShopCommentListView.getComments(commentListView)));
				WeShopCommentListView.getListView(commentListView).setAdapter(WeShopCommentListView.getCommentAdapter(commentListView));
			}
		}
		// Runs whether or not the page had comments, so an empty page still ends loading.
		WeShopCommentListView.setLoading(commentListView, false);
	}
}
