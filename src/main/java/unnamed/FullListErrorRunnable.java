/*
 * Ends the full list's refresh after a page failed to load, hides the list's footer and shows the
 * exception's message in a dialog. The dialog's positive button starts the refresh again through
 * FullListRetryListener, and the negative one only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client3783507.view.CListFullView;

/** Shows why a page of the full list could not be loaded, with a retry. */
final class FullListErrorRunnable implements Runnable {
	private FullListFetchRunnable outer;
	private Exception error;

	FullListErrorRunnable(FullListFetchRunnable outer, Exception error) {
		this.outer = outer;
		this.error = error;
	}

	@Override
	public final void run() {
		// Final so that the dialog's click listener can still reach the view after run has
		// returned.
		final CListFullView fullView = outer.fullView;
		CListFullView.finishRefresh(fullView);
		CListFullView.getFooterView(fullView).setVisibility(View.GONE);
		new AlertDialog.Builder(CListFullView.getHostContext(fullView)).setIcon(2130837672)
				.setTitle(2131165224).setMessage(error.getMessage())
				.setPositiveButton(2131165223, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						new FullListRetryListener(fullView).onRefresh();
					}
				}).setNegativeButton(2131165225, null).show();
	}
}
