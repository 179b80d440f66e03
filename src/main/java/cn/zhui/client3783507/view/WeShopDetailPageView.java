/*
 * Builds a product page from one ItemInfo: the constructor only inflates the layout, and bind
 * fills the title, price, picture gallery, shop and related links, three tabs, the comment list,
 * colour and size rows, the quantity total, the cart badge and the favourite button. Nearly every
 * tap goes to a listener object that receives this view and reaches its widgets and selection
 * state through the public static accessors, which take the view as first argument. Shared state
 * includes the chosen colour and size indexes and SKU id, the unit price behind the total, and the
 * sliding panel's collapsed and animating flags. bind must run before setTab, resetSizeSelection
 * or any accessor that reads detail, and detaching the view interrupts the gallery's auto-scroll
 * thread.
 */
package cn.zhui.client3783507.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.AutoGallery;
import cn.zhui.client3783507.component.MyBorderTextView;
import cn.zhui.client3783507.component.MyRange;
import cn.zhui.client3783507.component.QuantityPicker;
import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.AlbumOpenListener;
import unnamed.AutoScrollRunnable;
import unnamed.DetailCommentListAdapter;
import unnamed.CommentSendClickListener;
import unnamed.DetailExtraTask;
import unnamed.DetailInfoTask;
import unnamed.DetailLoader;
import unnamed.DetailTabClickListener;
import unnamed.DetailToggleClickListener;
import unnamed.DetailDialogDismissListener;
import unnamed.ExpandButtonListener;
import unnamed.AddToCartClickListener;
import unnamed.DetailFavoriteRunnable;
import unnamed.FilterTypeClickListener;
import unnamed.FirstItemClickListener;
import unnamed.HomepageUidClickListener;
import unnamed.ItemInfo;
import unnamed.DetailUnfavoriteRunnable;
import unnamed.LoadingDialog;
import unnamed.NetworkCheckedAltClickListener;
import unnamed.NetworkCheckedLinkClickListener;
import unnamed.OpenPicturesClickListener;
import unnamed.PhotoListAdapter;
import unnamed.PicAdapter;
import unnamed.RangeChangeListener;
import unnamed.SecondItemClickListener;
import unnamed.SecondaryHomepageClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopInfoClickListener;
import unnamed.SkuColorClickListener;
import unnamed.SkuSizeClickListener;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;
import unnamed.ThirdItemClickListener;
import unnamed.TouchStateListener;

/**
 * An item's page: gallery, title and price, shop links, related items, tabs of comments,
 * description and fans, and a panel sliding up to choose colour, size and count before buying
 * or adding to the cart.
 */
public class WeShopDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemInfo detail;
	/**
	 * Main-looper handler handed out by getHandler, so worker tasks can post widget changes back
	 * to the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;
	private InputMethodManager inputMethodManager;
	private AutoGallery gallery;
	/**
	 * True when the album has at least one picture; the auto-scroll thread needs two or more.
	 */
	private boolean hasGallery;
	private boolean scrollingBack;
	private boolean scrollFlag;
	private Thread scrollThread;
	private View foldPanel;
	private View arrowView;
	/**
	 * A boxed Boolean starting at TRUE, matching the panel that bind pushes below its place; the
	 * getter and setter pass the box through as is.
	 */
	private Boolean collapsed = Boolean.TRUE;
	private boolean animating;
	private MyBorderTextView[] colorViews;
	private MyBorderTextView[] sizeViews;
	/**
	 * Both indexes start at -1, before any setter runs; the colour index must be set before
	 * resetSizeSelection, since -1 would give a negative index into skus.
	 */
	private int selectedColorIndex = -1;
	private int selectedSizeIndex = -1;
	/**
	 * Stays -1 until setSelectedSkuId stores a chosen id.
	 */
	private long selectedSkuId = -1;
	/**
	 * The quantity listener reads this at each change, so a value stored with setUnitPrice shows
	 * in the total from the next count change, not at once.
	 */
	private double unitPrice;
	private TextView skuSummary;
	private TextView totalPriceView;
	private MyRange quantityPicker;
	private TextView cartBadge;
	private Button favoriteButton;
	private WebView detailContainer;
	private DetailInfoTask detailInfoTask;
	private DetailExtraTask detailExtraTask;
	private View[] tabs;
	private ListView commentListView;
	private DetailCommentListAdapter commentAdapter;
	private View commentListLayout;
	private View emptyLayout;
	private TextView emptyText;
	private EditText commentInput;
	/**
	 * Starts as an empty string, while both reply ids start at 0.
	 */
	private String replyPrefix = "";
	private long replyParentId;
	private long replyCommentId;

	public WeShopDetailPageView(Context context) {
		super(context);
		// Only inflates; every field stays null or at its initial value until bind runs.
		LayoutInflater.from(context).inflate(R.layout.detail_page, this);
	}

	/** Shows item in this page, hosted by activity. */
	public void bind(BaseActivity activity, ActionItem actionItem, ItemInfo item) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = item;
		// Created anew on each bind, so binding again replaces the dialog and the input manager.
		loadingDialog = LoadingDialog.create(activity);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		((TextView) findViewById(R.id.detail_title)).setText(item.title);
		((TextView) findViewById(R.id.detail_price)).setText(item.product.priceInfo.symbol
				+ item.product.priceInfo.basePrice);

		gallery = (AutoGallery) findViewById(R.id.detail_gallery);
		gallery.setAdapter(new PhotoListAdapter(this, item.album.pictures));
		gallery.setOnItemClickListener(new AlbumOpenListener(this));
		// One TouchStateListener per bind gets every gallery touch; returning false leaves the
		// event unconsumed, so the gallery still scrolls and fires item clicks.
		final TouchStateListener touchState = new TouchStateListener(this);
		gallery.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				touchState.onTouchState(event);
				return false;
			}
		});
		hasGallery = item.album.pictures.size() > 0;
		// With one picture hasGallery is true yet no thread starts; with three, AutoScrollRunnable
		// runs on its own thread.
		if (item.album.pictures.size() > 1) {
			scrollThread = new Thread(new AutoScrollRunnable(this));
			// As a daemon the thread does not by itself keep the process's virtual machine
			// running.
			scrollThread.setDaemon(true);
			scrollThread.start();
		}

		Button shop = (Button) findViewById(R.id.detail_shop);
		shop.setText(item.shop.name);
		shop.setOnClickListener(new ShopIdClickListener(this));
		findViewById(R.id.detail_shop_info).setOnClickListener(new ShopInfoClickListener(this));
		findViewById(R.id.detail_homepage).setOnClickListener(new HomepageUidClickListener(this));
		findViewById(R.id.detail_homepage2).setOnClickListener(new SecondaryHomepageClickListener(this));
		findViewById(R.id.detail_link).setOnClickListener(new NetworkCheckedLinkClickListener(this));
		findViewById(R.id.detail_link2).setOnClickListener(new NetworkCheckedAltClickListener(this));
		// Both links depend on the same linkAction field, so they always show or hide together.
		findViewById(R.id.detail_link).setVisibility(item.shop.linkAction == null ? GONE : VISIBLE);
		findViewById(R.id.detail_link2).setVisibility(item.shop.linkAction == null ? GONE : VISIBLE);
		findViewById(R.id.detail_action).setOnClickListener(new ActionClickListener(this));
		// Depends on the item's own actionItem, not on the actionItem this page was bound with.
		findViewById(R.id.detail_action).setVisibility(item.actionItem == null ? GONE : VISIBLE);
		findViewById(R.id.detail_orders).setOnClickListener(new FilterTypeClickListener(this));
		findViewById(R.id.detail_pictures).setOnClickListener(new OpenPicturesClickListener(this));

		// The three slots pair with the three listeners by index; two related items fill the first
		// two slots and hide the third, and items past the third are not shown.
		int[] related = { R.id.detail_related1, R.id.detail_related2, R.id.detail_related3 };
		OnClickListener[] relatedListeners = { new FirstItemClickListener(this),
				new SecondItemClickListener(this), new ThirdItemClickListener(this) };
		for (int i = 0; i < related.length; i++) {
			TextView text = (TextView) findViewById(related[i]);
			if (i < item.relatedItems.size()) {
				text.setText(item.relatedItems.get(i).name);
				text.setOnClickListener(relatedListeners[i]);
			} else {
				text.setVisibility(GONE);
			}
		}

		tabs = new View[] { findViewById(R.id.detail_comments), findViewById(R.id.detail_description),
				findViewById(R.id.detail_fans) };
		findViewById(R.id.detail_tab0).setOnClickListener(new DetailTabClickListener(this));
		findViewById(R.id.detail_tab1).setOnClickListener(new TabOneClickListener(this));
		findViewById(R.id.detail_tab2).setOnClickListener(new TabTwoClickListener(this));
		// The same view as tabs[1], cast to WebView, so hiding the description tab hides it too.
		detailContainer = (WebView) findViewById(R.id.detail_description);
		((GridView) findViewById(R.id.detail_fans)).setAdapter(new PicAdapter(this, item.favoriteUsers));

		commentListView = (ListView) findViewById(R.id.detail_comment_list);
		commentListLayout = findViewById(R.id.detail_comment_list_layout);
		emptyLayout = findViewById(R.id.detail_empty_layout);
		emptyText = (TextView) findViewById(R.id.detail_empty_text);
		commentInput = (EditText) findViewById(R.id.detail_comment_input);
		commentAdapter = new DetailCommentListAdapter(this, item.commentSection.comments);
		commentListView.setAdapter(commentAdapter);
		// With no comments only the list widget is hidden and the empty layout shown; the
		// surrounding comment layout and the send button stay.
		if (item.commentSection.comments.size() == 0) {
			commentListView.setVisibility(GONE);
			emptyLayout.setVisibility(VISIBLE);
			emptyText.setText(R.string.comments_none);
		}
		findViewById(R.id.detail_comment_send).setOnClickListener(new CommentSendClickListener(this));

		// Colours come from product.rows, sizes from product.columns, but only when hasOptions is
		// true; otherwise an empty list yields no size views and a zero-length sizeViews.
		colorViews = options((LinearLayout) findViewById(R.id.detail_colors), item.product.rows,
				new SkuColorClickListener(this));
		sizeViews = options((LinearLayout) findViewById(R.id.detail_sizes),
				item.product.hasOptions ? item.product.columns : new java.util.ArrayList<String>(),
				new SkuSizeClickListener(this));
		skuSummary = (TextView) findViewById(R.id.detail_sku_summary);
		quantityPicker = (MyRange) findViewById(R.id.detail_quantity);
		totalPriceView = (TextView) findViewById(R.id.detail_total);
		// the total follows the count, unit price times count as the SKU listeners show it
		quantityPicker.setOnChange(new RangeChangeListener() {
			// Example: unitPrice 12.5 and a count of 3 give "37.50" after the symbol; %.2f always
			// prints two decimals.
			public void onRangeChanged(int value) {
				totalPriceView.setText(detail.product.priceInfo.symbol + String.format("%.2f", unitPrice * value));
			}
		});
		// basePrice must parse as a double, or NumberFormatException ends bind here; the first
		// total shown is one unit's price.
		unitPrice = Double.parseDouble(item.product.priceInfo.basePrice);
		totalPriceView.setText(item.product.priceInfo.symbol + String.format("%.2f", unitPrice));

		foldPanel = findViewById(R.id.detail_panel);
		arrowView = findViewById(R.id.detail_arrow);
		arrowView.setOnClickListener(new ExpandButtonListener(this));
		// The panel waits below its place until it slides up.
		foldPanel.post(new Runnable() {
			public void run() {
				// Posted so it runs after layout, when getHeight is known (it is 0 before); a
				// translation equal to the height moves the panel down by its full height.
				foldPanel.setTranslationY(foldPanel.getHeight());
			}
		});
		findViewById(R.id.detail_buy).setOnClickListener(new DetailToggleClickListener(this));
		findViewById(R.id.detail_cart).setOnClickListener(new AddToCartClickListener(this));
		cartBadge = (TextView) findViewById(R.id.detail_cart_badge);
		// MyApplication.cartCount is a static shared count; at zero the badge keeps whatever
		// visibility the layout gives it.
		if (MyApplication.cartCount > 0) {
			cartBadge.setVisibility(VISIBLE);
			cartBadge.setText(String.valueOf(MyApplication.cartCount));
		}
		favoriteButton = (Button) findViewById(R.id.detail_favorite);
		favoriteButton.setText(item.selection.favorited ? R.string.favorite_remove : R.string.favorite_add);
		favoriteButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// favorited is read at each tap rather than at bind, so if it changes later the
				// next tap starts the other task.
				new Thread(detail.selection.favorited ? new DetailUnfavoriteRunnable(WeShopDetailPageView.this)
						: new DetailFavoriteRunnable(WeShopDetailPageView.this)).start();
			}
		});
		// Replaces any resume callback the activity held, so the most recently bound page owns it.
		activity.resumeCallback = new DetailLoader(this, item);
	}

	/** A closed page stops its gallery's auto-scroll. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// scrollThread stays null when the album had fewer than two pictures.
		if (scrollThread != null) {
			scrollThread.interrupt();
		}
	}

	/**
	 * Makes one bordered text per name in list order, all sharing one listener and appended to
	 * row, using the activity set in bind as context; array index equals list index, so a view's
	 * position is its row or column number. An empty list gives a zero-length array and adds
	 * nothing.
	 */
	private MyBorderTextView[] options(LinearLayout row, java.util.List<String> names, OnClickListener listener) {
		MyBorderTextView[] views = new MyBorderTextView[names.size()];
		for (int i = 0; i < views.length; i++) {
			views[i] = new MyBorderTextView(activity);
			views[i].setText(names.get(i));
			views[i].setOnClickListener(listener);
			row.addView(views[i]);
		}
		return views;
	}

	/** Shows tab 0 (comments), 1 (description) or 2 (fans). */
	public void setTab(int tab) {
		// Every tab but the chosen one is set GONE; a number outside 0 to 2 hides all three.
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setVisibility(i == tab ? VISIBLE : GONE);
		}
	}

	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.note_title).setMessage(message)
				.setPositiveButton(R.string.dialog_close, new DetailDialogDismissListener(view)).show();
	}

	/** Only sizes that have a SKU in the chosen colour stay selectable. */
	public static void resetSizeSelection(WeShopDetailPageView view) {
		ItemInfo.Product product = view.detail.product;
		for (int j = 0; j < view.sizeViews.length; j++) {
			// skus is one flat array, colour-major: index = colour × number of sizes + size. With
			// 4 sizes and colour 2, sizes 0 to 3 check skus[8] to skus[11]; a null entry disables
			// that size.
			view.sizeViews[j].setEnabled(product.skus[view.selectedColorIndex * product.columns.size() + j] != null);
		}
	}

	/** Moves the sliding panel up by step pixels (down when negative). */
	public static void offsetPanel(WeShopDetailPageView view, int step) {
		// Subtracting moves the panel up: translation 300 with step 50 becomes 250, and step -50
		// makes it 350.
		view.foldPanel.setTranslationY(view.foldPanel.getTranslationY() - step);
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static ItemInfo getDetailData(WeShopDetailPageView view) {
		return view.detail;
	}

	public static long getItemId(WeShopDetailPageView view) {
		// Reads through detail, so it throws NullPointerException if bind has not run.
		return view.detail.itemId;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopDetailPageView view) {
		return view.loadingDialog;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return view.inputMethodManager;
	}

	public static AutoGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static boolean hasGallery(WeShopDetailPageView view) {
		return view.hasGallery;
	}

	public static boolean isScrollingBack(WeShopDetailPageView view) {
		return view.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView view, boolean back) {
		view.scrollingBack = back;
	}

	public static void setScrollFlag(WeShopDetailPageView view, boolean flag) {
		view.scrollFlag = flag;
	}

	public static View getFoldPanel(WeShopDetailPageView view) {
		return view.foldPanel;
	}

	public static View getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static Boolean isCollapsed(WeShopDetailPageView view) {
		// Returns the box itself, which is null if a caller stored null.
		return view.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
		view.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	public static MyBorderTextView[] getColorViews(WeShopDetailPageView view) {
		return view.colorViews;
	}

	public static MyBorderTextView[] getSizeViews(WeShopDetailPageView view) {
		return view.sizeViews;
	}

	public static int getSelectedColorIndex(WeShopDetailPageView view) {
		return view.selectedColorIndex;
	}

	public static void setSelectedColorIndex(WeShopDetailPageView view, int index) {
		view.selectedColorIndex = index;
	}

	public static int getSelectedSizeIndex(WeShopDetailPageView view) {
		return view.selectedSizeIndex;
	}

	public static void setSelectedSizeIndex(WeShopDetailPageView view, int index) {
		view.selectedSizeIndex = index;
	}

	public static long getSelectedSkuId(WeShopDetailPageView view) {
		return view.selectedSkuId;
	}

	public static void setSelectedSkuId(WeShopDetailPageView view, long skuId) {
		view.selectedSkuId = skuId;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView view, double price) {
		view.unitPrice = price;
	}

	public static TextView getSkuSummary(WeShopDetailPageView view) {
		return view.skuSummary;
	}

	public static TextView getTotalPriceView(WeShopDetailPageView view) {
		return view.totalPriceView;
	}

	public static QuantityPicker getQuantityPicker(WeShopDetailPageView view) {
		// Returns the MyRange field typed as QuantityPicker, which compiles only because MyRange
		// is a QuantityPicker.
		return view.quantityPicker;
	}

	public static TextView getCartBadge(WeShopDetailPageView view) {
		return view.cartBadge;
	}

	public static Button getFavoriteButton(WeShopDetailPageView view) {
		return view.favoriteButton;
	}

	public static WebView getDetailContainer(WeShopDetailPageView view) {
		// The same view as the description tab.
		return view.detailContainer;
	}

	public static DetailInfoTask getDetailInfoTask(WeShopDetailPageView view) {
		return view.detailInfoTask;
	}

	public static void setDetailInfoTask(WeShopDetailPageView view, DetailInfoTask task) {
		view.detailInfoTask = task;
	}

	public static DetailExtraTask getDetailExtraTask(WeShopDetailPageView view) {
		return view.detailExtraTask;
	}

	public static void setDetailExtraTask(WeShopDetailPageView view, DetailExtraTask task) {
		view.detailExtraTask = task;
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return view.commentListView;
	}

	public static DetailCommentListAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, DetailCommentListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static View getCommentListLayout(WeShopDetailPageView view) {
		return view.commentListLayout;
	}

	public static View getEmptyLayout(WeShopDetailPageView view) {
		return view.emptyLayout;
	}

	public static TextView getEmptyText(WeShopDetailPageView view) {
		return view.emptyText;
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyParentId(WeShopDetailPageView view) {
		return view.replyParentId;
	}

	public static void setReplyParentId(WeShopDetailPageView view, long id) {
		view.replyParentId = id;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}
}
