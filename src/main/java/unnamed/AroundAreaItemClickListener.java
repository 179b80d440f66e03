/*
 * Handles a tap in the area popup by making the tapped area the selection and closing the popup.
 * It then restarts paging at page 1 with an empty shop list, shows the area's name and fetches
 * shops on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3783507.view.WeShopAroundView;

public final class AroundAreaItemClickListener implements AdapterView.OnItemClickListener {
	public AroundAreaItemClickListener(WeShopAroundView shopAroundView) {
		aroundView = shopAroundView;
	}
	private WeShopAroundView aroundView;
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		WeShopAroundView.setSelectedCity(aroundView, (CityItem) WeShopAroundView.getCities(aroundView).get(position));
		WeShopAroundView.getAreaPopup().dismiss();
	
		WeShopAroundView.setCurrentPage(aroundView, 1);
		WeShopAroundView.clearShops(aroundView);
		WeShopAroundView.getAreaLabel(aroundView).setText(WeShopAroundView.getSelectedCity(aroundView).name);
		// Started after the selection is set, since the fetch reads the selected area's id.
		new Thread(WeShopAroundView.getFetchTask(aroundView)).start();

	}
}
