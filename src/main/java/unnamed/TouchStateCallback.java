package unnamed;

import android.view.MotionEvent;

/** Told of each touch on a layout that watches them. */
public interface TouchStateCallback {
	/**
	 * Receives the raw event; nothing is returned to stop its handling.
	 */
	void onTouchState(MotionEvent event);
}
