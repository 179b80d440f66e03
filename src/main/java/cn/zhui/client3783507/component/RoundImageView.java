/*
 * Clips the image's normal drawing to a circle centred in the view.
 */
package cn.zhui.client3783507.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView drawn inside a circle (avatars). */
public class RoundImageView extends ImageView {
	private final Path path = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path is rebuilt on every draw so it follows size changes. The radius is half the
		// smaller side: a 100×60 view gets a circle of radius 30 centred at (50, 30).
		path.reset();
		path.addCircle(getWidth() / 2F, getHeight() / 2F, Math.min(getWidth(), getHeight()) / 2F,
				Path.Direction.CW);
		// save and restore keep the clip from reaching anything drawn after this view.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
