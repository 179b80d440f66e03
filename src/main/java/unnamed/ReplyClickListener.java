/*
 * Prepares the comment list view's input for a reply to one comment. It focuses the input with a
 * new background, fills in an "@nickname:" prefix, opens the soft keyboard and records the reply
 * target's user id and comment id.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem comment;
	private int position;
	ReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}
	@Override
	public final void onClick(View view) {
		WeShopCommentListView.getCommentInput(adapter.listView).setBackgroundResource(2130837580);
		WeShopCommentListView.getCommentInput(adapter.listView).requestFocus();
		WeShopCommentListView.setReplyPrefix(adapter.listView, "@" + this.comment.nickname + ":");
		WeShopCommentListView.getCommentInput(adapter.listView).setText(WeShopCommentListView.getReplyPrefix(adapter.listView));
		// Places the cursor after the prefix, whose length is the nickname plus the @ and the
		// colon. For example, "amy" gives "@amy:" and selection 5.
		WeShopCommentListView.getCommentInput(adapter.listView).setSelection(this.comment.nickname.length() + 2);
		((InputMethodManager) WeShopCommentListView.getCommentInput(adapter.listView).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getCommentInput(adapter.listView), 0);
		// The ids come from the adapter's list at the stored position, not from the captured
		// comment.
		WeShopCommentListView.setReplyUserId(adapter.listView, ((CommentItem)adapter.items.get(this.position)).replyToId);
		WeShopCommentListView.setReplyCommentId(adapter.listView, ((CommentItem)adapter.items.get(this.position)).commentId);
	}
}
