/*
 * Dialog button handler that only dismisses the dialog it was clicked in. The comment list view
 * passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements DialogInterface.OnClickListener {
	public CommentDialogDismissListener(WeShopCommentListView commentListView) {}
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
