/*
 * Extends the quantity picker so every - or + click also reports the resulting count to a listener
 * set with setOnChange.
 */
package cn.zhui.client3783507.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.RangeChangeListener;

/** A quantity picker that tells its listener each new count. */
public class MyRange extends QuantityPicker {
	private RangeChangeListener onChange;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnChange(RangeChangeListener onChange) {
		this.onChange = onChange;
	}

	@Override
	public void onClick(View view) {
		// The parent applies and clamps the step first, so getValue already holds the new count;
		// with no listener set, a click only updates the picker.
		super.onClick(view);
		if (onChange != null) {
			onChange.onRangeChanged(getValue());
		}
	}
}
