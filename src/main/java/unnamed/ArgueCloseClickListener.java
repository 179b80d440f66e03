/*
 * Closes the WeShopArgueActivity it was built with by finishing that activity when the view it
 * listens to is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.WeShopArgueActivity;

public final class ArgueCloseClickListener implements View.OnClickListener {
	
	private WeShopArgueActivity activity;
	
	public ArgueCloseClickListener(WeShopArgueActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
