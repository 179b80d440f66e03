/*
 * Opens a grid item's actions on a tap. The static open is also called by the grid image and card
 * listeners: it launches a single action directly, and shows a chooser of action titles, titled
 * with the item, when there are several. An item with no actions does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Opens a grid item's action, or lets the user choose when it has several. */
final class ImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private GridItem item;

	ImageClickListener(GridImageAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		open(adapter.activity, item);
	}

	static void open(final Context context, final GridItem item) {
		if (item.actions.size() == 1) {
			ActionLauncher.launch(context, item.actions.get(0), null);
		} else if (item.actions.size() > 1) {
			// The titles keep the order of item.actions, so the chosen index maps to the same
			// action.
			CharSequence[] titles = new CharSequence[item.actions.size()];
			for (int i = 0; i < titles.length; i++) {
				titles[i] = item.actions.get(i).title;
			}
			new AlertDialog.Builder(context).setTitle(item.title)
					.setItems(titles, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							ActionLauncher.launch(context, item.actions.get(which), null);
						}
					}).show();
		}
	}
}
