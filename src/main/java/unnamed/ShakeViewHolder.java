/*
 * Fills the shake result dialog's layout from the result and activity that CShakeView exposes
 * through static getters. It shows the description and image and sets the button to run the first
 * action.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.CShakeView;

/** The shake result dialog's views, filled from the view's result. */
public final class ShakeViewHolder {
	public final CShakeView shakeView;

	public ShakeViewHolder(CShakeView shakeView, View layout) {
		this.shakeView = shakeView;
		// The result must already be set on the view; its fields are read straight away.
		ShakeResult result = CShakeView.getShakeResult(shakeView);
		BaseActivity activity = CShakeView.getActivity(shakeView);
		((TextView) layout.findViewById(R.id.shake_text)).setText(result.description);
		// The image is loaded with 0 passed as both width and height, and the default image goes
		// in as the placeholder.
		activity.imageLoader.loadImage(activity, result.imageUrl,
				(ImageView) layout.findViewById(R.id.shake_image), activity.defaultImage, 0, 0, null, 0);
		Button action = (Button) layout.findViewById(R.id.shake_action);
		// Reads actions.get(0), so the result needs at least one action.
		action.setText(result.actions.get(0).title);
		// The listener is given this holder and reaches the view through the public shakeView
		// field.
		action.setOnClickListener(new ShakeActionClickListener(this));
	}
}
