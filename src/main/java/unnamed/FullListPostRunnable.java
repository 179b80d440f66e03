/*
 * Runs on the UI thread after a failed fetch. It shows the response status, then replaces the list
 * adapter with one row that carries the message.
 */
package unnamed;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class FullListPostRunnable implements Runnable {
	private FullListFetchRunnable outer;
	private ApiResponse status;
	private String text;

	FullListPostRunnable(FullListFetchRunnable outer, ApiResponse status, String message) {
		this.outer = outer;
		this.status = status;
		this.text = message;
	}

	@Override
	public final void run() {
		outer.fullView.showStatus(status);
		// Builds a one-entry list of maps keyed "text", so the adapter's from/to arrays bind the
		// message to the row's single text view.
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("text", text);
		items.add(map);

		SimpleTextAdapter adapter = new SimpleTextAdapter(CListFullView.getHostContext(outer.fullView), items, 2130903103, new String[] { "text" },
				new int[] { R.id.TextViewGridItemTextView });
		// Setting the adapter replaces whatever rows were shown before.
		CListFullView.getListView(outer.fullView).setAdapter(adapter);
	}
}
