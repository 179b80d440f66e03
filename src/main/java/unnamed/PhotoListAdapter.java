/*
 * Feeds a list of product photo URLs. Each row is an ImageView sized to the screen width, with a
 * height of 739/1000 of that width, and is cached directly as the view tag. Each bind asks the
 * activity's image loader for a URL built for that same size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopDetailPageView;

import java.util.List;

public final class PhotoListAdapter extends BaseAdapter {
	public PhotoListAdapter(WeShopDetailPageView detailPageView,
			List photoUrls) {
		this.detailPageView = detailPageView;

		this.photoUrls = photoUrls;
		this.inflater = LayoutInflater.from(WeShopDetailPageView
				.getActivity(this.detailPageView));
	}

	@Override
	public final int getCount() {
		return (photoUrls.size());
	}

	@Override
	public final Object getItem(int position) {
		return (photoUrls.get(position));
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// 若视图项Cache为空，则创建新的视图项Cache
		ImageView pictureView = null;

		if (view == null) {
			view = this.inflater.inflate(2130903120, null);

			pictureView = (ImageView) view.findViewById(R.id.imageview_picture);
			// The size is set only when the row is inflated; recycled rows keep it.
			pictureView.getLayoutParams().width = WeShopDetailPageView
					.getActivity(this.detailPageView).screenWidth;
			// Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080 *
			// 739 / 1000 = 798 px, with the fraction dropped.
			pictureView.getLayoutParams().height = WeShopDetailPageView
					.getActivity(this.detailPageView).screenWidth
					* 739
					/ 1000;
			// Center-crop fills the fixed box and trims whatever does not match its ratio.
			pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// The ImageView itself is the tag, since it is the only widget bound per row.
			view.setTag(pictureView);
		} else {
			pictureView = (ImageView) view.getTag();
		}

		// The URL and the decode size repeat the same width and height, so the requested image
		// matches the slot.
		WeShopDetailPageView.getActivity(this.detailPageView).imageLoader
				.loadImage(
						WeShopDetailPageView.getActivity(this.detailPageView),
						ApiClient
								.buildImageUrl(
										WeShopDetailPageView
												.getActivity(this.detailPageView),
										(String) photoUrls.get(position),
										WeShopDetailPageView
												.getActivity(this.detailPageView).screenWidth,
										WeShopDetailPageView
												.getActivity(this.detailPageView).screenWidth
												* 739
												/ 1000),
						pictureView, WeShopDetailPageView.getActivity(this.detailPageView).defaultImage,
						WeShopDetailPageView.getActivity(this.detailPageView).screenWidth,
						WeShopDetailPageView.getActivity(this.detailPageView).screenWidth
								* 739
								/ 1000, null, 0);

		return (view);
	}

	private WeShopDetailPageView detailPageView;

	private LayoutInflater inflater;

	// 商品图片集
	private List photoUrls;
}
