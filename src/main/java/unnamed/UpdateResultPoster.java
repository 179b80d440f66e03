package unnamed;

import android.widget.Toast;

/** No update to offer: shows the server's message (e.g. this is the newest version). */
final class UpdateResultPoster implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse response;

	UpdateResultPoster(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		// Shows the server's status message as is, so its wording comes from the server.
		Toast.makeText(task.wrapper.owner.activity, response.status.message, Toast.LENGTH_SHORT).show();
	}
}
