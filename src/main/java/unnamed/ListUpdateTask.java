/*
 * Applies the last loaded page to the list on the UI thread. A page after the first is appended to
 * the current items, and page 1 replaces them. The adapter is created on the first update and
 * refreshed in place afterwards.
 */
package unnamed;

import cn.zhui.client3783507.view.MListView;

public final class ListUpdateTask implements Runnable{
	private MListView listView;
	
	public ListUpdateTask(MListView mListView) {
		listView = mListView;		
	}

	@Override
	public final void run() {
		// Example: currentPage 3 adds the new items after the existing ones, and currentPage 1
		// starts a fresh list.
		if (MListView.getCurrentPage(listView) > 1)
			MListView.getItems(listView).addAll(MListView.getResult(listView).items);
		else
			MListView.setItems(listView, MListView.getResult(listView).items);
		// Only the first update creates the adapter and attaches it to the list view. Later
		// updates swap in the item list and call notifyDataSetChanged.
		if (MListView.getListAdapter(listView) == null) {
			MListView.setListAdapter(listView, new ListAdapterImpl(listView, MListView.getActivity(listView),
					MListView.getOrderListConfig(listView), MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(
					MListView.getListAdapter(listView));
		} else {
			MListView.getListAdapter(listView).data =
					MListView.getItems(listView);
			MListView.getListAdapter(listView).notifyDataSetChanged();
		}
	}
}
