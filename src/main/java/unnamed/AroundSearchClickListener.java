/*
 * A tap on the search field shows its cursor and hides the hint and search icon, undoing what the
 * editor action and scroll listeners restore.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopAroundView;

public final class AroundSearchClickListener implements View.OnClickListener {
	public AroundSearchClickListener(WeShopAroundView shopAroundView) {
		aroundView = shopAroundView;
	}
	private WeShopAroundView aroundView;
	@Override
	public final void onClick(View view) {
		WeShopAroundView.getSearchInput(aroundView).setCursorVisible(true);
		WeShopAroundView.getSearchInput(aroundView).setHint(null);
		WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.GONE);					
	}
}
