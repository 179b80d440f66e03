/*
 * Opens the tapped shop's details: it runs a ShopDetailLoadTask with a new action item of type 281
 * and the id of the shop at the tapped position in the view's shop list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3783507.view.WeShopAroundView;

public final class AroundItemClickListener implements AdapterView.OnItemClickListener {
	public AroundItemClickListener(WeShopAroundView shopAroundView) {
		aroundView = shopAroundView;
	}
	private WeShopAroundView aroundView;
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 281;				
		new ShopDetailLoadTask(WeShopAroundView.getHostActivity(aroundView), actionItem, 
				1, ((ShopItem) WeShopAroundView.getShops(aroundView).get(position)).id, null, null, null).execute();			
	}
}
