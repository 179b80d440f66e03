package unnamed;

import cn.zhui.client3783507.view.MListView;

/**
 * Runs the list's startLoading when executed, which lets a refresh be posted or run on a thread.
 */
public final class ListRefreshTask implements Runnable {
	private MListView listView;
	public ListRefreshTask(MListView mListView) {
		listView = mListView;
	}

	@Override
	public final void run() {
		MListView.startLoading(listView);
	}
}
