package cn.zhui.client3783507;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.ImageLoader;

/** An item's album: its pictures ("piclist") one below the other at the screen's width. */
public class AlbumActivity extends Activity {
	private ImageLoader imageLoader = new ImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(pictureList(this, imageLoader, getIntent().getStringArrayExtra("piclist")));
	}

	/** The album's view of pictures; the item page's pictures (200002) are shown in it too. */
	public static ScrollView pictureList(Context context, ImageLoader imageLoader, String[] pictures) {
		ScrollView scroll = new ScrollView(context);
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(list);
		int width = context.getResources().getDisplayMetrics().widthPixels;
		// A null array gives an empty scroll view instead of failing.
		for (int i = 0; pictures != null && i < pictures.length; i++) {
			ImageView image = new ImageView(context);
			// Each picture is as wide as the screen and 73.9% as tall. For example, 1080 px gives
			// 1080 * 739 / 1000 = 798 px, since integer division rounds down.
			list.addView(image, new LinearLayout.LayoutParams(width, width * 739 / 1000));
			// The loader gets the same size as the layout, so the picture is fetched at the size
			// it is shown.
			imageLoader.loadImage(context, pictures[i], image, width, width * 739 / 1000, null, 0);
		}
		return scroll;
	}
}
