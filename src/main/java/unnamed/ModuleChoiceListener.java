package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3783507.view.ModulePageView;

/**
 * 响应弹出选择框的点击事件
 *
 */
public final class ModuleChoiceListener implements DialogInterface.OnClickListener {
	
	private ModulePageView view;
	private ApiResponse loadResult;
	private Context context;
	private CharSequence[] items;
	
	public ModuleChoiceListener(ModulePageView view, ApiResponse loadResult, Context context, CharSequence[] items) {
		this.view = view;
		this.loadResult = loadResult;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below the item count launch that item. With 3 items, index 3 reloads only when
		// hideRetry is false, and other indices do nothing.
		if (which < loadResult.actions.size()) {
			ActionLauncher.launch(context, (ActionItem)loadResult.actions.get(which), null);
        } else if (which == loadResult.actions.size() && !loadResult.hideRetry) {
        	new Thread(ModulePageView.getLoadTask(view)).start();
        } else {
        	CharSequence[] items = this.items;
        }
	}

}
