package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.R;

/** The update check failed: says the server could not be reached. */
final class UpdateErrorPoster implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorPoster(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// Logs the cause first; the user sees only the generic loading error.
		ApiClient.logError("UpdateCheckTask", "update check failed", error);
		Toast.makeText(task.wrapper.owner.activity, R.string.service_loading_error, Toast.LENGTH_SHORT).show();
	}
}
