/*
 * Opens ShareActivity for the clicked item. It passes the ActionItem and the category title as the
 * "ActionItem" and "Title" extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.ShareActivity;
import cn.zhui.client3783507.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
	private ContentShowView view;
	private ActionItem item;
	private ActionCategory category;
	

	public ShareClickListener(ContentShowView contentShowView, ActionItem actionItem,
			ActionCategory actionCategory) {
		view=contentShowView;
		item=actionItem;
		category=actionCategory;
		
	}

	@Override
	public void onClick(View view) {
		// ShareActivity reads these extra keys, so a changed key breaks sharing.
		Intent intent = new Intent(this.view.context, ShareActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", category.title);
		this.view.context.startActivity(intent);
	}

}
