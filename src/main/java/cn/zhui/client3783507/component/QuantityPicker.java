package cn.zhui.client3783507.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A count from 1 to its maximum, changed with - and + buttons. */
public class QuantityPicker extends LinearLayout implements View.OnClickListener {
	/**
	 * A new picker starts at 1 with a bound of 99999.
	 */
	private int value = 1;
	private int max = 99999;
	private final Button minus;
	private final Button plus;
	private final TextView text;

	public QuantityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		minus = new Button(context);
		minus.setText("-");
		text = new TextView(context);
		plus = new Button(context);
		plus.setText("+");
		addView(minus);
		addView(text);
		addView(plus);
		minus.setOnClickListener(this);
		plus.setOnClickListener(this);
		show();
	}

	public int getValue() {
		return value;
	}

	/** Sets the count as it is (the picker's bounds apply from the next click). */
	public void setCount(int count) {
		// No clamping: 0 or a count above the maximum is shown, and the next click brings it back
		// in range.
		value = count;
		show();
	}

	/** A new maximum; the count is lowered to it when above (it stays at least 1). */
	public void setMax(int max) {
		this.max = max;
		// Count 5 and max 3 give 3; a max below 1 still leaves 1, which is above that max.
		value = Math.max(1, Math.min(value, max));
		show();
	}

	@Override
	public void onClick(View view) {
		// Each click moves by one within 1..max: at 1, "-" keeps 1.
		value = Math.max(1, Math.min(max, value + (view == plus ? 1 : -1)));
		show();
	}

	/**
	 * The buttons are disabled at the bounds, so a click never pushes past them.
	 */
	private void show() {
		text.setText(String.valueOf(value));
		minus.setEnabled(value > 1);
		plus.setEnabled(value < max);
	}
}
