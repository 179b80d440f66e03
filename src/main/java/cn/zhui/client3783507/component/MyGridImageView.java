package cn.zhui.client3783507.component;

import android.content.Context;
import android.widget.ImageView;

/** The picture of a grid cell; a framed one keeps a small margin inside its cell. */
public class MyGridImageView extends ImageView {
	public MyGridImageView(Context context, boolean framed) {
		super(context);
		if (framed) {
			// 4 dp in pixels, truncated: density 1.5 gives 6 px.
			int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
			setPadding(pad, pad, pad, pad);
		}
	}
}
