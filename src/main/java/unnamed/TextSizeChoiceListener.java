/*
 * Saves the chosen style under txtSize, dismisses the dialog and reruns loadContent from page 1 on
 * a new thread.
 */
package unnamed;

import android.content.DialogInterface;

/** Stores the chosen text size (a TextAppearance style id) and loads the article again. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private static final int[] SIZES = { android.R.style.TextAppearance_Small,
			android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private TextSizeMenuListener listener;

	public TextSizeChoiceListener(TextSizeMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which indexes SIZES, so the dialog items must list small, medium, large in that order;
		// e.g. which 1 stores TextAppearance_Medium.
		listener.view.prefs.edit().putInt("txtSize", SIZES[which]).commit();
		listener.view.dialog.dismiss();
		listener.view.CurrentPage = 1;
		new Thread(listener.view.loadContent).start();
	}
}
