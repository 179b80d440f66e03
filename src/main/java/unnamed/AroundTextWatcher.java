/*
 * Reloads the unfiltered shop list when the watched text becomes empty. The keyword is cleared,
 * paging restarts at page 1, the shops are cleared and a fetch runs on a new thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3783507.view.WeShopAroundView;

public final class AroundTextWatcher implements TextWatcher {
	public AroundTextWatcher(WeShopAroundView shopAroundView) {
		aroundView = shopAroundView;
	}
	private WeShopAroundView aroundView;
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only the empty case acts, e.g. deleting the last character; typing starts no fetch.
		if (s.length() <= 0) {
			WeShopAroundView.setKeyword(aroundView, "");
			WeShopAroundView.setCurrentPage(aroundView, 1);
			WeShopAroundView.clearShops(aroundView);
			new Thread(WeShopAroundView.getFetchTask(aroundView)).start();
		}
		
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public final void afterTextChanged(Editable s) {
		
		
	}
}
