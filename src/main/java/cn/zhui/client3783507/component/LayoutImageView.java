package cn.zhui.client3783507.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that keeps its picture's proportions at the width the layout gives it. */
public class LayoutImageView extends ImageView {
	public LayoutImageView(Context context) {
		this(context, null);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdjustViewBounds(true);
	}
}
