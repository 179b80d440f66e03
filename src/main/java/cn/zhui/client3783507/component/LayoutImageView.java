/*
 * Replaces its children with one square ImageView per picture address, each a sixth of the
 * activity's screen width, and asks the activity's image loader to load into each one.
 */
package cn.zhui.client3783507.component;

import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3783507.BaseActivity;

/** A row of small pictures (those of a comment). */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List pictures) {
		// Clearing first means a second call shows only the new pictures.
		removeAllViews();
		// For example, a 720-pixel-wide screen gives 120-pixel squares.
		int size = activity.screenWidth / 6;
		for (Object url : pictures) {
			ImageView image = new ImageView(activity);
			addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, (String) url, image, size, size, null, 0);
		}
	}
}
