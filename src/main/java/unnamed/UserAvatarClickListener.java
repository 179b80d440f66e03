/*
 * Opens the commenter's homepage as an ActionItem of type 200009 whose parameter is "&hpUid=" plus
 * the user id. It acts only for a user id above 0 on lists whose action type is not 222, so user
 * id 0 does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class UserAvatarClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem comment;
	UserAvatarClickListener(CommentListAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}
	@Override
	public final void onClick(View view) {
		if (comment.userId > 0 && WeShopCommentListView.getAction(adapter.listView).actionType != 222) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200009;
			actionItem.actionParam = "&hpUid=" + comment.userId;
			ActionLauncher.launch(adapter.activity, actionItem, null);
		}
	}
}
