/*
 * Opens the commenter's page when a comment row's avatar is tapped, by handing an ActionItem to
 * ActionLauncher with the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

final class CommentUserClickListener implements View.OnClickListener {
	private DetailCommentListAdapter adapter;

	private CommentItem comment;

	CommentUserClickListener(DetailCommentListAdapter adapter,
			CommentItem commentitem) {
		this.adapter = adapter;
		this.comment = commentitem;
	}

	public final void onClick(View view) {
		// 按评论用户的ID发起跳转
		if (this.comment.userId > 0L) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200009;
			// For user 42 the parameter becomes "&hpUid=42"; a user ID of zero or less launches
			// nothing.
			actionItem.actionParam = new StringBuilder("&hpUid=").append(this.comment.userId)
					.toString();

			ActionLauncher.launch(WeShopDetailPageView
							.getActivity(this.adapter.detailPageView), actionItem, null);
		}
	}
}
