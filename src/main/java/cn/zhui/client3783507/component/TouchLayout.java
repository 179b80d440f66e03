package cn.zhui.client3783507.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The host's content frame; a view that scrolls sideways itself marks it untouchable. */
public class TouchLayout extends FrameLayout {
	/**
	 * Only stored here; readers decide what an untouchable frame means.
	 */
	private boolean touchable = true;

	public TouchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isTouchable() {
		return touchable;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}
}
