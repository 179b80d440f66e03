/*
 * Runs a keyword search when the keyboard's search, next, go or done action fires. It hides the
 * keyboard, restores the hint and icon of an empty field and hides the cursor, then starts a fetch
 * from page 1 for a non-empty keyword.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopAroundView;

public final class AroundEditorActionListener implements TextView.OnEditorActionListener {
	public AroundEditorActionListener(WeShopAroundView shopAroundView) {
		aroundView = shopAroundView;
	}
	private WeShopAroundView aroundView;
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if ((actionId == EditorInfo.IME_ACTION_SEARCH)
				|| (actionId == EditorInfo.IME_ACTION_NEXT)
				|| (actionId == EditorInfo.IME_ACTION_GO)
				|| (actionId == EditorInfo.IME_ACTION_DONE)) {
			if (aroundView.inputManager.isActive()) {
				aroundView.inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				if(WeShopAroundView.getSearchInput(aroundView).getText().toString().equals("")){
					WeShopAroundView.getSearchInput(aroundView).setHint(2131165702);
					WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
				}
				WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
			}
			WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchInput(aroundView).getText().toString());
			// An empty keyword is still stored, but it starts no fetch here.
			if(!WeShopAroundView.getKeyword(aroundView).equals("")){
				WeShopAroundView.setCurrentPage(aroundView, 1);
				WeShopAroundView.clearShops(aroundView);
				new Thread(WeShopAroundView.getFetchTask(aroundView)).start();
			}
			// Returning true consumes these four actions so no default handling follows; any other
			// action returns false.
			handled = true;
		}
		return handled;
	}
}
