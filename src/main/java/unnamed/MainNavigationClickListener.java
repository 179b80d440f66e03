/*
 * Returns to the main activity: CLEAR_TOP with SINGLE_TOP finishes the activities above an
 * existing main instance and reuses it rather than creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.main;

final class MainNavigationClickListener implements View.OnClickListener {
	private ViewerActionAdapter adapter;
	
	MainNavigationClickListener(ViewerActionAdapter a) {
		this.adapter=a;
	}
	
	@Override
	public final void onClick(View v) {
        Intent i = new Intent(this.adapter.context, main.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(i);
    }
}
