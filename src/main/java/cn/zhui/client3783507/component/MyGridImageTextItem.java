/*
 * Builds a vertical cell of an unframed image, then a title line, then a description line,
 * optionally centred horizontally; all three views are public so the caller fills them.
 */
package cn.zhui.client3783507.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A grid cell of a picture (width pixels wide) over a title and a description. */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageView imageView;
	public TextView titleView;
	public TextView descriptionView;

	public MyGridImageTextItem(Context context, int width, boolean centered) {
		super(context);
		setOrientation(VERTICAL);
		if (centered) {
			setGravity(Gravity.CENTER_HORIZONTAL);
		}
		imageView = new MyGridImageView(context, false);
		// The image is square, width by width pixels.
		addView(imageView, new LayoutParams(width, width));
		titleView = new TextView(context);
		addView(titleView);
		descriptionView = new TextView(context);
		addView(descriptionView);
	}
}
