package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks the row at position as pressed while touched; the click is left to the row. */
final class OptionTouchListener implements View.OnTouchListener {
	private OptionAdapter adapter;
	private int position;

	OptionTouchListener(OptionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Any action but down, such as up, move or cancel, clears the pressed state.
		v.setPressed(event.getAction() == MotionEvent.ACTION_DOWN);
		return false;
	}
}
