/*
 * Prepares the comment box for a reply. It highlights and focuses the input, fills it with an
 * "@nickname:" prefix and opens the keyboard. It then records on the detail page the parent and
 * comment IDs of the entry at the bound position.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3783507.view.WeShopDetailPageView;

/**
 * 商品详情页评论回复按钮单击事件监听器
 */
final class DetailCommentReplyClickListener implements View.OnClickListener {
	private DetailCommentListAdapter adapter;

	private CommentItem comment;

	private int position;

	DetailCommentReplyClickListener(DetailCommentListAdapter adapter,
			CommentItem commentitem, int pos) {
		this.adapter = adapter;
		this.comment = commentitem;
		this.position = pos;
	}

	public final void onClick(View view) {
		// 设置评论输入框边框
		WeShopDetailPageView.getCommentInput(this.adapter.detailPageView)
				.setBackgroundResource(2130837580);

		// 评论输入框获得焦点
		WeShopDetailPageView.getCommentInput(this.adapter.detailPageView).requestFocus();

		// 设置回复内容
		WeShopDetailPageView.setReplyPrefix(
				this.adapter.detailPageView,
				(new StringBuilder("@")
						.append(this.comment.nickname)).append(':').toString());
		// The prefix is stored on the page first and then read back into the input.
		WeShopDetailPageView.getCommentInput(this.adapter.detailPageView).setText(
				WeShopDetailPageView.getReplyPrefix(this.adapter.detailPageView));
		// This puts the cursor right after the prefix: nickname "Amy" gives "@Amy:", length 3 + 2
		// = 5.
		WeShopDetailPageView.getCommentInput(this.adapter.detailPageView).setSelection(
				this.comment.nickname.length() + 2);

		// 弹出软键盘
		InputMethodManager imm = (InputMethodManager) WeShopDetailPageView
				.getCommentInput(this.adapter.detailPageView).getContext().getSystemService(
						"input_method");
		// The service name string equals Context.INPUT_METHOD_SERVICE; flag 0 requests the
		// keyboard with no extra options.
		imm.showSoftInput(
				WeShopDetailPageView.getCommentInput(this.adapter.detailPageView),
				0);

		// 设置回复的评论项
		WeShopDetailPageView.setReplyParentId(this.adapter.detailPageView,
				((CommentItem) this.adapter.comments.get(this.position)).parentId);

		// 设置回复的回复项
		WeShopDetailPageView.setReplyCommentId(this.adapter.detailPageView,
				((CommentItem) this.adapter.comments.get(this.position)).commentId);
	}
}
