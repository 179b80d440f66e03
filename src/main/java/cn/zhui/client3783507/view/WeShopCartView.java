package cn.zhui.client3783507.view;

import android.content.Context;
import android.widget.LinearLayout;

/** A cart list whose rows CartViewHolder holds; no screen of the app shows it. */
public class WeShopCartView extends LinearLayout {
	/**
	 * Adds no children and sets no orientation, so it starts empty and horizontal, the
	 * LinearLayout default.
	 */
	public WeShopCartView(Context context) {
		super(context);
	}
}
