/*
 * Shows a shop's home page, and bind must be called before anything else because it supplies the
 * activity and the action that every other method reads. bind inflates the layout and attaches an
 * adapter over an empty list. It then shows the given result at once through refresh, or fetches
 * the page with reload. reload sends the request on a new thread and keeps a successful reply in
 * shopHome. It then posts a ShopHomeRefreshTask to the main-looper handler; a failed status is
 * shown as an error dialog, also posted to the UI thread. refresh reads shopHome, so it needs a
 * loaded page.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopHomeResult;
import unnamed.ShopItemPair;
import unnamed.WeiboPageRefreshCallback;

/**
 * A shop's home (type 200010, "ShopHomeIndex"): its header over its items, two to a row. The
 * refresh entry loads the page again.
 */
public class WeShopShopHomeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ShopHomeResult shopHome;
	private ShopHomeAdapter adapter;
	/**
	 * Bound to the main looper so the background load can hand UI work back to the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopShopHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows result, or loads the page first when there is none yet (shop info, 250). */
	public void bind(BaseActivity activity, ActionItem item, ShopHomeResult result) {
		this.activity = activity;
		actionItem = item;
		shopHome = result;
		inflate(activity, R.layout.shop_home, this);
		// Starts with an empty list; refresh fills it once shopHome holds a page.
		adapter = new ShopHomeAdapter(this, activity, new ArrayList());
		((ListView) findViewById(R.id.shop_home_list)).setAdapter(adapter);
		if (result == null) {
			reload();
		} else {
			refresh(this);
		}
		// Replaces any refresh callback the host had, so the host's refresh now reloads this shop.
		activity.refreshCallback = new WeiboPageRefreshCallback() {
			public void onRefresh() {
				reload();
			}
		};
	}

	/** Loads the page again in the background, then shows it. */
	private void reload() {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The shop is chosen by actionItem.actionParam; an exception here is only
					// printed, nothing is posted and the page keeps what it showed.
					final ShopHomeResult result = new ShopHomeResult(ApiClient.get(activity,
							"/weshop/shop/wsindex", actionItem.actionParam));
					if (result.status.success) {
						// Written on the load thread and read by refresh on the UI thread after
						// the post below.
						shopHome = result;
						handler.post(new ShopHomeRefreshTask(WeShopShopHomeView.this));
					} else {
						handler.post(new Runnable() {
							public void run() {
								ActionLauncher.showError(activity, result.status.message, result.status);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** Shows the loaded page: the header, and the items paired into rows. */
	public static void refresh(WeShopShopHomeView view) {
		ShopHomeResult home = view.shopHome;
		((TextView) view.findViewById(R.id.shop_home_name)).setText(home.name);
		((TextView) view.findViewById(R.id.shop_home_desc)).setText(home.description);
		view.activity.setTitle(home.name);
		view.activity.imageLoader.loadImage(view.activity, home.logoUrl,
				(ImageView) view.findViewById(R.id.shop_home_logo), 70, 70, null, 0);
		ArrayList<ShopItemPair> pairs = new ArrayList<ShopItemPair>();
		// Steps by two: five items give rows (0,1), (2,3) and (4,null), so an odd count leaves the
		// last row's right side null.
		for (int i = 0; i < home.items.size(); i += 2) {
			ShopItemPair pair = new ShopItemPair(view);
			pair.leftItem = home.items.get(i);
			pair.rightItem = i + 1 < home.items.size() ? home.items.get(i + 1) : null;
			pairs.add(pair);
		}
		view.adapter.setItems(pairs);
		view.adapter.notifyDataSetChanged();
	}

	public static int getScreenWidth(WeShopShopHomeView view) {
		return view.activity.screenWidth;
	}
}
