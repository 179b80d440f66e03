package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.R;

/** Lights a product card while it is pressed; the touch goes on to the click. */
final class GridItemTouchListener implements View.OnTouchListener {
	private GridItemAdapter adapter;

	GridItemTouchListener(GridItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Every event but ACTION_DOWN, a move included, puts the gray back.
		boolean pressed = event.getAction() == MotionEvent.ACTION_DOWN;
		view.setBackgroundColor(adapter.activity.getResources().getColor(pressed ? R.color.WHITE : R.color.GRAY_LI));
		// Returning false leaves the touch unconsumed, so the click listener still fires.
		return false;
	}
}
