package cn.zhui.client3783507.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A gallery that can be stepped from any thread (the page's auto-scroll). */
public class AutoGallery extends Gallery {
	public AutoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollForward() {
		step(1);
	}

	public void scrollBackward() {
		step(-1);
	}

	/** Steps the gallery; nothing once its screen is closing. */
	private void step(final int by) {
		// The context must be an Activity, or this cast fails.
		if (((Activity) getContext()).isFinishing()) {
			return;
		}
		// The selection changes on the UI thread, which is why any thread may call step.
		post(new Runnable() {
			public void run() {
				int next = getSelectedItemPosition() + by;
				// No wrap at either end: from the last of 5 items (position 4), stepping forward
				// asks for 5 and does nothing.
				if (next >= 0 && next < getCount()) {
					setSelection(next, true);
				}
			}
		});
	}
}
