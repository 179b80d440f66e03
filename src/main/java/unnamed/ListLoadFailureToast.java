package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.MListView;

/**
 * Shows the server's status message from the last list result as a short toast on the UI handler.
 */
final class ListLoadFailureToast implements Runnable{
	private ListLoadTask task;	

	ListLoadFailureToast(ListLoadTask listLoadTask) {
		task = listLoadTask;
	}

	@Override
	public final void run() {
		// The message is read from the stored result when the toast runs, not when the task was
		// posted.
		Toast.makeText(MListView.getActivity(task.listView),
				MListView.getResult(task.listView).status.message, Toast.LENGTH_SHORT).show();
	}
}
