/*
 * Opens the image viewer activity for a photo when its view is tapped, passing the photo's source
 * id under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.ImageViewDialogActivity;
import cn.zhui.client3783507.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {
	private ActionView actionView;
	private PhotoItem item;
	
	public ActionImageClickListener(ActionView actionView, PhotoItem item) {
		this.actionView = actionView;
		this.item = item;
	};

	@Override
	public final void onClick(View v) {
		// Both the intent and the start call use the action view's activity, not the context of
		// the tapped view.
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}

}
