package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers the row being typed in, so it gets the focus back when the list is drawn again. */
final class CartEditTouchListener implements View.OnTouchListener {
	private OrderCartAdapter adapter;
	private int position;

	CartEditTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.adapter.selectedPosition = this.position;
		}
		// Returning false leaves the touch to the view, so the text field still takes focus.
		return false;
	}
}
