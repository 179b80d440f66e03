package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.LayoutRelative;

/**
 * Opens the screen of a list the screen loads itself (type 232, the user's orders by
 * "FilterType=N"): mode 0 starts it, 1 starts it for a result.
 */
public class ShopListTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;

	public ShopListTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// Nothing runs in the background; the task only moves the start to onPostExecute on the
		// main thread.
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("InnerItem", innerItem);
		// Mode 1 casts context to Activity; modes other than 0 and 1 start nothing.
		if (mode == 0) {
			context.startActivity(intent);
		} else if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		}
	}
}
