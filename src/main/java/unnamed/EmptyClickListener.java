/*
 * Click listener whose handler does nothing; the history view passed to its constructor is not
 * kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopMessageHistroyListView;

public final class EmptyClickListener implements View.OnClickListener {

	public EmptyClickListener(WeShopMessageHistroyListView view) {
		
	}
	@Override
	public final void onClick(final View view) {
	}

}
