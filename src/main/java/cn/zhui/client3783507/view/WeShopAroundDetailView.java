/*
 * Shows one shop's detail: a header of text fields and a logo, a phone button and a web page. bind
 * inflates the layout, sets up the WebView (JavaScript on, network images blocked) with its
 * client, chrome client and download listener, and attaches a dial listener that holds the shop
 * info. It then runs AroundDetailUpdater at once, and that updater fills the header through the
 * static getters. bind must run before any getter, because both the fields and the inflated views
 * only exist after it.
 */
package cn.zhui.client3783507.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.AlertChromeClient;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.AroundDetailUpdater;
import unnamed.DialClickListener;
import unnamed.ShopInfo;

/**
 * A nearby shop's detail (281, "AroundShopDetail"): its header, a phone button that dials, and
 * the shop's page, whose links may open actions.
 */
public class WeShopAroundDetailView extends LinearLayout {
	private BaseActivity activity;
	private ShopInfo shopInfo;
	private WebView webView;
	/**
	 * A main-looper handler, so helper classes can post UI work from other threads.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	public WeShopAroundDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Meant to be called once; a second call would inflate a second copy of the layout into this
	 * view.
	 */
	public void bind(BaseActivity activity, ShopInfo info) {
		this.activity = activity;
		shopInfo = info;
		inflate(activity, R.layout.around_detail, this);
		webView = (WebView) findViewById(R.id.around_detail_web);
		webView.getSettings().setJavaScriptEnabled(true);
		// The page loads without fetching network images while this block is on.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new AroundDetailWebViewClient(this));
		webView.setWebChromeClient(new AlertChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new AroundDetailDownloadListener(this));
		findViewById(R.id.around_detail_phone).setOnClickListener(new DialClickListener(this, info));
		// Runs on the calling thread right away, after every widget and listener is in place, so
		// the updater can reach them all.
		new AroundDetailUpdater(this).run();
	}

	public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
		return view.shopInfo;
	}

	public static BaseActivity getHostActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopAroundDetailView view) {
		return view.uiHandler;
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}

	/**
	 * Each getter looks its view up by id on every call instead of caching it, and returns null
	 * until bind has inflated the layout.
	 */
	public static ImageView getPlaceholder(WeShopAroundDetailView view) {
		return (ImageView) view.findViewById(R.id.around_detail_logo);
	}

	public static TextView getNameView(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.around_detail_name);
	}

	public static TextView getDiscountView(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.around_detail_discount);
	}

	public static TextView getHoursView(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.around_detail_hours);
	}

	public static TextView getAddressView(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.around_detail_address);
	}

	public static TextView getPhoneView(WeShopAroundDetailView view) {
		// This is the same view that got the dial listener in bind, so the phone text is also the
		// button.
		return (TextView) view.findViewById(R.id.around_detail_phone);
	}

	public static TextView getDescView(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.around_detail_desc);
	}

	public static TextView getExtraView(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.around_detail_extra);
	}
}
