/*
 * Loads the user's cart and lets it be confirmed as one order per shop. The constructor registers
 * an activity result listener and calls load, which fetches the cart on a background thread and
 * hands a successful response to show on the UI thread. show fills four lists in step: groupItems,
 * groupCoupons, sellerComments and couponSelections. In each, index i stands for the i-th shop of
 * the response. The total is goodsTotal - discount + freight. discount is rebuilt whenever a
 * coupon is picked, and freight is zeroed by setLastReceiverId and summed by updateFreight.
 * sellerCommentParams and couponParams collect request fragments through static adders for other
 * classes.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;

import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.AddressClickListener;
import unnamed.ApiClient;
import unnamed.CartActionClickListener;
import unnamed.CartCouponAdapter;
import unnamed.CartInfo;
import unnamed.CartItemInfo;
import unnamed.CartResultListener;
import unnamed.CartSubmitClickListener;
import unnamed.CouponSelection;
import unnamed.DismissOrderCartDialogListener;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCoupon;
import unnamed.SellerComment;
import unnamed.ReceiverInfo;
import unnamed.ResponseNode;

/**
 * The cart being confirmed as orders, one per shop: its items, the receiver and freight, a coupon
 * per shop, a message per shop and the total; submitting turns the cart into orders.
 */
public class WeShopOrderCartView extends FrameLayout {
	/** Per shop: its delivery lines (the first carries the freight) and its usable coupons. */
	public ArrayList<ArrayList<CartItemInfo>> groupItems = new ArrayList<ArrayList<CartItemInfo>>();
	/**
	 * Same index as groupItems: entry i holds shop i's coupons.
	 */
	public ArrayList<ArrayList<OrderCoupon>> groupCoupons = new ArrayList<ArrayList<OrderCoupon>>();
	/** Per shop: the message to the seller, with its shop id, and the coupon chosen. */
	public ArrayList<SellerComment> sellerComments = new ArrayList<SellerComment>();
	/**
	 * Same index again; selected stays false until a coupon with a non-zero type is picked for
	 * that shop.
	 */
	public ArrayList<CouponSelection> couponSelections = new ArrayList<CouponSelection>();
	private final BaseActivity activity;
	private final LoadingDialog loadingDialog;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * One listener serves both the activity's real results and the default receiver applied in
	 * show.
	 */
	private final CartResultListener resultListener = new CartResultListener(this);
	private final TextView receiverName, receiverAddress, addressHint, totalView;
	private final ListView listView;
	private CartInfo cartInfo;
	private OrderCartAdapter cartAdapter;
	private long receiverId;
	private int lastReceiverId;
	private int selectedCoupon = -1;
	/**
	 * Both start at 0, so before any coupon or freight the total equals goodsTotal.
	 */
	private double discount, freight;
	/**
	 * Both start empty and only grow by concatenation; nothing here clears them.
	 */
	private String sellerCommentParams = "", couponParams = "";

	public WeShopOrderCartView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.order_cart, this);
		receiverName = (TextView) findViewById(R.id.cart_receiver_name);
		receiverAddress = (TextView) findViewById(R.id.cart_receiver_address);
		addressHint = (TextView) findViewById(R.id.cart_address_hint);
		totalView = (TextView) findViewById(R.id.cart_total);
		listView = (ListView) findViewById(R.id.cart_list);
		activity.setActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// resultListener runs first, and then the receiver is stored in cartInfo. That
				// step relies on show having already set cartInfo.
				resultListener.onActivityResult(requestCode, resultCode, data);
				// a receiver picked or created is the one the orders go to
				if (data != null && data.getSerializableExtra("ReceiverInfo") instanceof ReceiverInfo) {
					cartInfo.receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
					cartInfo.hasReceiver = true;
				}
			}
		});
		load();
	}

	/** Loads the user's cart in the background. */
	private void load() {
		loadingDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					// The cart request sends an empty query string.
					final CartInfo info = new CartInfo(ApiClient.get(activity, "/weshop/order/WsOrderCart", ""));
					uiHandler.post(new Runnable() {
						public void run() {
							if (info.status.success) {
								show(info);
							} else {
								ActionLauncher.showError(activity, info.status.message, info.status);
							}
						}
					});
				} catch (Exception e) {
					// An exception leaves only a stack trace: no message and no cart.
					e.printStackTrace();
				}
				// Runs after both the try and the catch, so the dialog closes on success and on
				// error. It can run before the posted runnable does.
				loadingDialog.dismiss();
			}
		}).start();
	}

	private void show(CartInfo info) {
		cartInfo = info;
		// Appends to the four lists without clearing them, so a second show call would add the
		// shops again.
		for (ResponseNode shop : info.shops) {
			ArrayList<CartItemInfo> infos = new ArrayList<CartItemInfo>();
			for (ResponseNode node : shop.getList("infos")) {
				CartItemInfo line = new CartItemInfo(this);
				line.type = node.getInt("type");
				line.title = node.getString("title");
				line.subtitle = node.getString("subtitle");
				line.shopId = shop.getLong("shopId");
				infos.add(line);
			}
			groupItems.add(infos);
			ArrayList<OrderCoupon> coupons = new ArrayList<OrderCoupon>();
			for (ResponseNode node : shop.getList("coupons")) {
				coupons.add(new OrderCoupon(node));
			}
			groupCoupons.add(coupons);
			SellerComment comment = new SellerComment(this);
			comment.shopId = shop.getInt("shopId");
			sellerComments.add(comment);
			CouponSelection selection = new CouponSelection();
			selection.shopId = shop.getLong("shopId");
			couponSelections.add(selection);
		}
		// The adapter works on info.rows; the per-shop lists above are reached through this view.
		cartAdapter = new OrderCartAdapter(this, info.rows, activity);
		listView.setAdapter(cartAdapter);
		receiverName.setVisibility(GONE);
		receiverAddress.setVisibility(GONE);
		findViewById(R.id.cart_receiver).setOnClickListener(new AddressClickListener(this));
		findViewById(R.id.cart_submit).setOnClickListener(new CartSubmitClickListener(this));
		TextView actionView = (TextView) findViewById(R.id.cart_action);
		// Without an action, cart_action keeps its layout text and gets no listener.
		if (info.action != null) {
			actionView.setText(info.action.title);
			actionView.setOnClickListener(new CartActionClickListener(this));
		}
		// Drawn before any freight is known, so at first it shows goodsTotal minus any discount.
		showTotal();
		if (info.receiver != null) {
			// the default receiver is applied as if it had been picked, which asks for the freight
			resultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.receiver));
		}
	}

	private void showTotal() {
		// For example, goodsTotal 100, discount 10 and freight 8 print "98.00" after the label and
		// currency symbol. %.2f uses the default locale, so the decimal separator can be a comma.
		totalView.setText(getTotalLabel(this) + String.format("%.2f", cartInfo.goodsTotal - discount + freight));
	}

	/** Shows the group's delivery lines in row. */
	public void renderGroup(List infos, LinearLayout row) {
		// Cleared first so a repeated call replaces the lines.
		row.removeAllViews();
		for (Object o : infos) {
			CartItemInfo info = (CartItemInfo) o;
			TextView line = new TextView(activity);
			// Lines with a freightLabel show the freight; the others show title and subtitle.
			line.setText(info.freightLabel != null ? info.freightLabel + "  " + info.freightText
					: info.title + "  " + info.subtitle);
			row.addView(line);
		}
	}

	/** Offers the shop's coupons; the one picked applies to its order and the total follows. */
	public static void onGroupClick(final WeShopOrderCartView view, final int group, List items,
			final ArrayList coupons) {
		new AlertDialog.Builder(view.activity).setTitle(R.string.coupon_choose)
				.setAdapter(new CartCouponAdapter(view, view.activity, coupons), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						OrderCoupon chosen = (OrderCoupon) coupons.get(which);
						// Only the picked coupon stays enabled within this shop; other shops'
						// choices are untouched.
						for (Object coupon : coupons) {
							((OrderCoupon) coupon).enabled = coupon == chosen;
						}
						// A coupon of type 0 leaves selected false and, by the loop below, adds
						// nothing to the discount.
						view.couponSelections.get(group).selected = chosen.type != 0;
						view.couponSelections.get(group).couponId = chosen.id;
						// Rebuilt from zero over every shop so a new pick does not count twice.
						// Shop A's "5" and shop B's "3" give 8; a non-numeric amount throws
						// NumberFormatException.
						view.discount = 0;
						for (ArrayList<OrderCoupon> list : view.groupCoupons) {
							for (OrderCoupon coupon : list) {
								if (coupon.enabled && coupon.type != 0) {
									view.discount += Double.parseDouble(coupon.amount.value);
								}
							}
						}
						// Notified so the rows show the new choice before the total is redrawn.
						view.cartAdapter.notifyDataSetChanged();
						view.showTotal();
					}
				}).setNegativeButton(R.string.dialog_close, new DismissOrderCartDialogListener(view)).show();
	}

	public static void showMessage(WeShopOrderCartView view, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.note_title).setMessage(message)
				.setPositiveButton(android.R.string.ok, new DismissOrderCartDialogListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(WeShopOrderCartView view) {
		return view.uiHandler;
	}

	public static CartInfo getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static String getCartId(WeShopOrderCartView view) {
		// Both cart getters need cartInfo, which is null until show has run.
		return view.cartInfo.cartId;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.cartInfo.currencySymbol;
	}

	public static OrderCartAdapter getCartAdapter(WeShopOrderCartView view) {
		return view.cartAdapter;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverName;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddress;
	}

	public static TextView getAddressHintView(WeShopOrderCartView view) {
		return view.addressHint;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static String getTotalLabel(WeShopOrderCartView view) {
		// Also needs cartInfo: the label is the cart_total string followed by the currency symbol.
		return view.activity.getString(R.string.cart_total) + view.cartInfo.currencySymbol;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static int getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	/** Another receiver: its freight is added up anew. */
	public static void setLastReceiverId(WeShopOrderCartView view, int id) {
		// The freight is zeroed here, and then updateFreight adds each shop's fee; shops at 6 and
		// 4 give 10.
		view.lastReceiverId = id;
		view.freight = 0;
	}

	public static void setSelectedCoupon(WeShopOrderCartView view, int id) {
		view.selectedCoupon = id;
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.cartInfo.goodsTotal;
	}

	public static double getDiscount(WeShopOrderCartView view) {
		return view.discount;
	}

	public static double getFreight(WeShopOrderCartView view) {
		return view.freight;
	}

	/** Adds one shop's freight. */
	public static void updateFreight(WeShopOrderCartView view, double fee) {
		// Does not redraw the total. Only showTotal writes it here, and that runs in show and
		// after a coupon pick.
		view.freight += fee;
	}

	public static void addSellerCommentParam(WeShopOrderCartView view, String param) {
		// Fragments are joined as given; no separator is added here.
		view.sellerCommentParams += param;
	}

	public static String getSellerCommentParams(WeShopOrderCartView view) {
		return view.sellerCommentParams;
	}

	public static void addCouponParam(WeShopOrderCartView view, String param) {
		// Joined as given, like the seller-comment fragments.
		view.couponParams += param;
	}

	public static String getCouponParams(WeShopOrderCartView view) {
		return view.couponParams;
	}
}
