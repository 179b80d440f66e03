/*
 * Shows one place's card from the mapitem extra. onCreate reads the card before setting a
 * MapCardHeaderView built with this activity. The static accessors give helper classes the card,
 * its coordinates and the views. loadCard posts MapCardPopulateTask to this activity's handler, so
 * the views are filled later on the thread that created the handler.
 */
package cn.zhui.client3783507;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.MapCardHeaderView;
import unnamed.MapCardPopulateTask;
import unnamed.MapItem;

/** One place's card: its map picture, name, address, hours and phone; the phone row dials it. */
public class MapCardActivity extends Activity {
	public ImageLoader imageLoader = new ImageLoader();
	public ImageView targetView;
	private Handler handler = new Handler();
	private MapItem card;
	private TextView nameView;
	private TextView addressView;
	private TextView hoursView;
	private TextView phoneView;
	private RelativeLayout footerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the content view is set, so that the header view can already reach the card
		// through getCard.
		card = (MapItem) getIntent().getSerializableExtra("mapitem");
		setContentView(new MapCardHeaderView(this, this));
	}

	public void setHeaderTitle(String title, String subtitle) {
		// The subtitle is ignored; only the title heads the screen.
		setTitle(title);
	}

	public static void loadCard(MapCardActivity a) {
		// The task is posted rather than run directly, so population happens after the current
		// message finishes.
		a.handler.post(new MapCardPopulateTask(a));
	}

	public static MapItem getCard(MapCardActivity a) {
		return a.card;
	}

	public static double getLatitude(MapCardActivity a) {
		// Coordinates are stored as strings and parsed on every call; for example, "31.2" gives
		// 31.2.
		return Double.parseDouble(a.card.latitude);
	}

	public static double getLongitude(MapCardActivity a) {
		return Double.parseDouble(a.card.longitude);
	}

	public static int getZoomLevel(MapCardActivity a) {
		// A fixed zoom level, the same for every card.
		return 15;
	}

	public static void setImageView(MapCardActivity a, ImageView view) {
		a.targetView = view;
	}

	public static TextView getNameView(MapCardActivity a) {
		return a.nameView;
	}

	public static void setNameView(MapCardActivity a, TextView view) {
		a.nameView = view;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static TextView getHoursView(MapCardActivity a) {
		return a.hoursView;
	}

	public static void setHoursView(MapCardActivity a, TextView view) {
		a.hoursView = view;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static void setFooterView(MapCardActivity a, RelativeLayout view) {
		a.footerView = view;
	}

	/** The footer (the phone row) dials. */
	public static RelativeLayout getCallButton(MapCardActivity a) {
		// Returns the footer view stored by setFooterView.
		return a.footerView;
	}
}
