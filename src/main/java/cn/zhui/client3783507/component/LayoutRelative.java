package cn.zhui.client3783507.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The container a load task embeds its view into (mode below 0). */
public class LayoutRelative extends RelativeLayout {
	/**
	 * One constructor for building in code, one for inflating from layout XML.
	 */
	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
