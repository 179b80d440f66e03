/*
 * Reacts to touches on the detail page by first notifying the activity. It then makes the
 * activity's touch layout touchable only when there is no gallery or the gallery is on its first
 * item. Any other gallery position turns that layout's touch handling off.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class TouchStateListener implements TouchStateCallback {
	private WeShopDetailPageView detailView;
	public TouchStateListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void onTouchState(MotionEvent evt) {
		WeShopDetailPageView.getActivity(detailView).onContentTouched();
		if (WeShopDetailPageView.hasGallery(detailView) && WeShopDetailPageView.getGallery(detailView).getSelectedItemPosition() != 0) {
			WeShopDetailPageView.getActivity(detailView).touchLayout.setTouchable(false);
		} else {
			WeShopDetailPageView.getActivity(detailView).touchLayout.setTouchable(true);
		}
	}

}
