package unnamed;

import cn.zhui.client3783507.view.MListView;

/**
 * Calls MListView.startLoading when run, so a reload can be scheduled as a Runnable.
 */
public final class ListReloadTask  implements Runnable{
	private MListView listView;
	
	public ListReloadTask(MListView mListView ) {
		listView =mListView;		
	}

	@Override
	public final void run() {
		MListView.startLoading(listView);
	}
}
