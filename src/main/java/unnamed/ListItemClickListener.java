/*
 * Launches a list row's action when the row is clicked, using the activity of the adapter's list
 * view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.MListView;

final class ListItemClickListener implements View.OnClickListener {
	private ListAdapterImpl adapter;
	private PersonalCenterMenu item;

	ListItemClickListener(ListAdapterImpl listAdapterImpl,
			PersonalCenterMenu personalcentermenu) {
		adapter = listAdapterImpl;
		item = personalcentermenu;
	}

	@Override
	public void onClick(View view) {
		// The third argument to launch is passed as null.
		ActionLauncher.launch(MListView.getActivity( adapter.listView), item.action,null);
	}
}
