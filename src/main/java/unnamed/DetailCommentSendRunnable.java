/*
 * Runs on a worker thread and submits the comment text with its reply and parent ids for the
 * detail page's item. It then posts PrependItemRunnable or DetailCommentFailedRunnable to the
 * page's handler, depending on the reply's success flag.
 */
package unnamed;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopDetailPageView;

/** Sends a comment or reply on the item off the UI thread and shows the result. */
final class DetailCommentSendRunnable implements Runnable {
	final CommentSendClickListener parent;
	private String content;
	private long parentId;
	private long replyId;

	DetailCommentSendRunnable(CommentSendClickListener parent, String content, long parentId, long replyId) {
		this.parent = parent;
		this.content = content;
		this.parentId = parentId;
		this.replyId = replyId;
	}

	@Override
	public final void run() {
		BaseActivity activity = WeShopDetailPageView.getActivity(parent.detailView);
		try {
			PendingItem item = AppUtils.submitComment(activity, WeShopDetailPageView.getItemId(parent.detailView),
					content, replyId, 0, parentId, null, null);
			WeShopDetailPageView.getHandler(parent.detailView).post(item.status.success
					? new PrependItemRunnable(this, item) : new DetailCommentFailedRunnable(this, item));
		} catch (Exception e) {
			// An exception only prints its trace; nothing is posted, so the user sees no result.
			e.printStackTrace();
		}
	}
}
