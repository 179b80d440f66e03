package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

import java.util.Iterator;

/**
 * Runs on the UI thread after a successful load. It closes the dialog, shows the switch icon for
 * the current filter and fills and redraws the list with the loaded page.
 */
final class CommentLoadSuccessRunnable implements Runnable {
	CommentLoadSuccessRunnable(CommentLoadTask task) {
		this.loadTask = task;
	}
	private CommentLoadTask loadTask;
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(loadTask.commentListView).dismiss();
		if (WeShopCommentListView.isSelfOnly(loadTask.commentListView)) {
			WeShopCommentListView.getSwitchButton(loadTask.commentListView).setImageDrawable(WeShopCommentListView.getActivity(loadTask.commentListView).getResources().getDrawable(
					2130837684));
		} else {
			WeShopCommentListView.getSwitchButton(loadTask.commentListView).setImageDrawable(WeShopCommentListView.getActivity(loadTask.commentListView).getResources().getDrawable(
					2130837683));
		}
		WeShopCommentListView.getComments(loadTask.commentListView).clear();
		Iterator<CommentItem> it = WeShopCommentListView.getCommentPage(loadTask.commentListView).comments.iterator();
		while (it.hasNext()) {
			WeShopCommentListView.getComments(loadTask.commentListView).add(it.next());
		}
		WeShopCommentListView.getCommentAdapter(loadTask.commentListView).notifyDataSetChanged();
	}
}
