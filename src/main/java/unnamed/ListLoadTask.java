/*
 * Loads one page of list data, 20 items per request, from the list's URL on a worker thread and
 * stores the result on the MListView. On success with at least one item, it copies the server's
 * page info, flags the last page and posts a UI update. On a server-side failure or an exception,
 * it moves the current page back by one and posts a toast to the UI handler.
 */
package unnamed;

import cn.zhui.client3783507.view.MListView;

public final class ListLoadTask implements Runnable {
	final MListView listView;

	public ListLoadTask(MListView mListView) {
		listView = mListView;
	}

	@Override
	public final void run() {
		try {
			MListView.setResult(listView,ApiClient
					.loadList(MListView.getActivity(listView),  MListView.getListInfo(listView).url,MListView.getCurrentPage(listView), 20));
			// A successful response with zero items changes nothing: no page counters are updated
			// and no update is posted.
			if (MListView.getResult(listView).status.success) {
				if (MListView.getResult(listView).items.size() > 0) {
					// Without pageInfo, the stored page counters keep their old values and the
					// update is still posted.
					if (MListView.getResult(listView).pageInfo != null){
						MListView.setCurrentPage(listView,
								MListView.getResult(listView).pageInfo.currentPage);
						MListView.setPageCount(listView,
								MListView.getResult(listView).pageInfo.pageCount);
						// Example: currentPage 5 and pageCount 5 mark the last page, while 4 of 5
						// clears the flag.
						if (MListView.getCurrentPage(listView) == MListView.getPageCount(listView)){
							MListView.getListView(listView).isLastPage = true;			
						}
						else{
							MListView.getListView(listView).isLastPage = false;
						}
					}
					MListView.postUpdate(listView);
				}
			} else {
				// A server-side failure shows its status message instead of updating the list.
				// A failed page is asked for again at the next scroll.
				MListView.setCurrentPage(listView, Math.max(1, MListView.getCurrentPage(listView) - 1));
				MListView.getUiHandler(listView).post(new ListLoadFailureToast(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An exception rolls the page back the same way as a server-side failure does.
			MListView.setCurrentPage(listView, Math.max(1, MListView.getCurrentPage(listView) - 1));
			MListView.getUiHandler(listView).post(new ListLoadErrorToast(this, e));
		}
	}
}
