package unnamed;

import android.content.DialogInterface;

/** Exit from the home page's load error: the app closes. */
final class LoadErrorCancelClickListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog owner;

	LoadErrorCancelClickListener(LoadErrorDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Finishes the whole activity rather than only dismissing the dialog.
		owner.activity.finish();
	}
}
