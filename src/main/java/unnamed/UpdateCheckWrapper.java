package unnamed;

import android.view.View;

/** Update check row: asks the server for a newer version off the UI thread. */
final class UpdateCheckWrapper implements View.OnClickListener {
	final OptionAdapter owner;

	UpdateCheckWrapper(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The network check runs on its own thread, so the click returns at once.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
