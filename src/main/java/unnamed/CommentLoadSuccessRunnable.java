package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

/**
 * Runs on the UI thread after a successful load. It closes the dialog, shows the switch icon for
 * the current filter and redraws the list.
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
		WeShopCommentListView.getCommentAdapter(loadTask.commentListView).notifyDataSetChanged();
	}
}
