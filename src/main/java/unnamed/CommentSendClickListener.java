package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopDetailPageView;

/**
 * Posts what the comment box holds on the item; text after a reply's "@nick:" prefix is a reply
 * to that comment. An empty comment is refused.
 */
public final class CommentSendClickListener implements View.OnClickListener {
	final WeShopDetailPageView detailView;

	public CommentSendClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View view) {
		String text = WeShopDetailPageView.getCommentInput(detailView).getText().toString();
		String prefix = WeShopDetailPageView.getReplyPrefix(detailView);
		// An empty prefix never makes a reply, whatever the text starts with.
		boolean reply = prefix.length() > 0 && text.startsWith(prefix);
		if (reply) {
			// Only the text after the prefix is sent: "@nick:hi" with prefix "@nick:" sends "hi".
			text = text.substring(prefix.length());
		}
		if (text.trim().length() == 0) {
			Toast.makeText(view.getContext(), R.string.comment_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// A plain comment sends 0 for both parent id and comment id.
		new Thread(new DetailCommentSendRunnable(this, text, reply ? WeShopDetailPageView.getReplyParentId(detailView) : 0,
				reply ? WeShopDetailPageView.getReplyCommentId(detailView) : 0)).start();
	}
}
