package unnamed;

import android.content.DialogInterface;

/** Closing the "nothing found" dialog listens for the next shake. */
public final class ShakeDialogCancelListener implements DialogInterface.OnClickListener {
	private ShakeDialogRunnable runnable;

	public ShakeDialogCancelListener(ShakeDialogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Restarts shake detection on the view the dialog came from, so the next shake is read.
		new CShakeStarter(runnable.shakeView).start();
	}
}
