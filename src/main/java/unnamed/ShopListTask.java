package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.LayoutRelative;

/**
 * Opens My orders (232) with the filter in the action's param; the orders screen loads its own
 * list. Mode 0 starts it, mode 1 starts it for a result (60234).
 */
public final class ShopListTask extends AsyncTask<Object, Void, Void> {
	private Context context;
	private ActionItem action;
	private int mode;
	private InnerItem innerItem;

	public ShopListTask(Context context, ActionItem action, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	@Override
	protected Void doInBackground(Object... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", action);
		intent.putExtra("InnerItem", innerItem);
		if (mode == 0) {
			context.startActivity(intent);
		} else if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		}
	}
}
