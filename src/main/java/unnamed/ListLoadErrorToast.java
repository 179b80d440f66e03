/*
 * Shows the message of an exception from a list load as a short toast. ListLoadTask posts it to
 * the UI handler from its worker thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.MListView;

final class ListLoadErrorToast implements Runnable{	
	private ListLoadTask task;
	private Exception exception;

	ListLoadErrorToast(ListLoadTask listLoadTask, Exception e) {
		task = listLoadTask;
		exception = e;
	}

	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(task.listView),
				exception.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
