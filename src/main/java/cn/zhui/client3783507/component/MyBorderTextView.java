/*
 * A text option that paints its own rectangular border over its text: red and 4 px wide when
 * checked, grey and 1 px otherwise. Disabling it turns the text light grey.
 */
package cn.zhui.client3783507.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/** An option (colour or size) drawn with a border: thick when checked, grey when disabled. */
public class MyBorderTextView extends TextView {
	private boolean checked;
	private final Paint paint = new Paint();

	public MyBorderTextView(Context context) {
		super(context);
		paint.setStyle(Paint.Style.STROKE);
		setPadding(16, 8, 16, 8);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(checked ? Color.RED : Color.GRAY);
		paint.setStrokeWidth(checked ? 4 : 1);
		// The rectangle is inset 1 px from each edge, so a 1 px stroke, which is centred on the
		// line, falls fully inside the view.
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
	}
}
