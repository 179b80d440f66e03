package cn.zhui.client3783507;

import android.app.Activity;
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
		ScrollView scroll = new ScrollView(this);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(list);
		int width = getResources().getDisplayMetrics().widthPixels;
		String[] pictures = getIntent().getStringArrayExtra("piclist");
		for (int i = 0; pictures != null && i < pictures.length; i++) {
			ImageView image = new ImageView(this);
			list.addView(image, new LinearLayout.LayoutParams(width, width * 739 / 1000));
			imageLoader.loadImage(this, pictures[i], image, width, width * 739 / 1000, null, 0);
		}
		setContentView(scroll);
	}
}
