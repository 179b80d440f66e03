/*
 * Loads the confirm form for a one-item order on a worker thread and shows the item, count,
 * receiver, coupon hint and total. The values the user can change (count, receiver, area, coupon,
 * discount, fee, total, comment, delivery params) live in fields that the separate listener
 * classes read and write through the static accessors. The constructor wires every click listener
 * and the activity-result listener, then calls load. load posts a successful reply to show, which
 * stores info and priceResult and works out the total through getCouponTotal. Most accessors and
 * the result listener dereference info, so they assume a load has already succeeded.
 */
package cn.zhui.client3783507.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.DialogCloseListener;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmResult;
import unnamed.OrderCoupon;
import unnamed.OrderCouponSelectListener;
import unnamed.OrderQuantityClickListener;
import unnamed.OrderRecalcClickListener;
import unnamed.OrderRefreshClickListener;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitShopClickListener;
import unnamed.OrderSubmitDismissListener;
import unnamed.OrderSubmitResult;
import unnamed.ReceiverAddressClickListener;
import unnamed.ReceiverAddressResultListener;
import unnamed.ReceiverInfo;

/**
 * Confirms an order of one item (type 230; "&ItemID=&SkuID=&BuyCount=" in the actionParam): the
 * item, count, receiver, coupon and amounts, then submits it.
 */
public class WeShopOrderSubmitView extends FrameLayout {
	public final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LoadingDialog progressDialog;
	/**
	 * Null until show runs after a successful load.
	 */
	private OrderConfirmResult info;
	private OrderSubmitResult priceResult;
	private Dialog countDialog;
	private int pendingCount;
	private boolean countChanged;
	private long receiverId;
	/**
	 * Both ids start at -1. getCouponTotal only applies a coupon whose id equals couponId, so
	 * otherwise it falls back to the discount.
	 */
	private int areaId = -1;
	private int couponId = -1;
	private double discount;
	private double deliveryFee;
	private double totalPrice;
	/**
	 * Both strings start empty rather than null, so appendDeliverParams never produces a leading
	 * "null".
	 */
	private String buyComment = "";
	private String deliverParams = "";
	private final TextView countView, totalPriceView, couponTextView, couponHintView;
	private final TextView receiverNameView, receiverPhoneView, receiverAddressView, emptyReceiverView;
	private final View receiverLayout, retryView;
	private final EditText commentInput;

	public WeShopOrderSubmitView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.order_submit, this);
		countView = (TextView) findViewById(R.id.order_count);
		totalPriceView = (TextView) findViewById(R.id.order_total);
		couponTextView = (TextView) findViewById(R.id.order_coupon);
		couponHintView = (TextView) findViewById(R.id.order_coupon_hint);
		receiverLayout = findViewById(R.id.order_receiver);
		receiverNameView = (TextView) findViewById(R.id.order_receiver_name);
		receiverPhoneView = (TextView) findViewById(R.id.order_receiver_phone);
		receiverAddressView = (TextView) findViewById(R.id.order_receiver_address);
		emptyReceiverView = (TextView) findViewById(R.id.order_receiver_empty);
		commentInput = (EditText) findViewById(R.id.order_comment);
		retryView = findViewById(R.id.order_retry);
		countView.setOnClickListener(new OrderQuantityClickListener(this));
		couponTextView.setOnClickListener(new OrderRecalcClickListener(this));
		findViewById(R.id.order_receiver_row).setOnClickListener(new ReceiverAddressClickListener(this));
		findViewById(R.id.order_shop).setOnClickListener(new OrderSubmitShopClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new OrderSubmitClickListener(this));
		retryView.setOnClickListener(new OrderRefreshClickListener(this));
		// Created once and wrapped below, so it sees every activity result before the receiver is
		// copied into info.
		final ReceiverAddressResultListener receiverListener = new ReceiverAddressResultListener(this);
		activity.setActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// The wrapped listener runs first; the receiver is copied into the order
				// afterwards, whatever the request or result code.
				receiverListener.onActivityResult(requestCode, resultCode, data);
				// a receiver picked or created is the one the order goes to
				if (data != null && data.getSerializableExtra("ReceiverInfo") instanceof ReceiverInfo) {
					// Needs info to be set, so this assumes a result only comes back after a
					// successful load.
					info.orderInfo.receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
					info.orderInfo.hasReceiver = true;
				}
			}
		});
		load();
	}

	/** Loads the order form in the background. */
	private void load() {
		// Shown on the UI thread before the worker starts. It is dismissed after the try/catch, so
		// it closes on success, failure and exception alike.
		progressDialog.show();
		retryView.setVisibility(GONE);
		new Thread(new Runnable() {
			public void run() {
				try {
					// Runs on the worker thread; only the posted Runnable below touches views.
					final OrderConfirmResult result = ApiClient.fetchOrderConfirm(activity,
							activity.actionItem.actionParam);
					handler.post(new Runnable() {
						public void run() {
							if (result.status.success) {
								show(result);
							} else {
								// A failed reply brings back the retry view, whose click listener
								// is OrderRefreshClickListener, and shows the server's message.
								retryView.setVisibility(VISIBLE);
								ActionLauncher.showError(activity, result.status.message, result.status);
							}
						}
					});
				} catch (Exception e) {
					// An exception is only logged: no retry view and no message appear, though the
					// progress dialog still closes.
					e.printStackTrace();
				}
				progressDialog.dismiss();
			}
		}).start();
	}

	private void show(OrderConfirmResult result) {
		info = result;
		// Starts as the amounts from the form reply; setPriceResult can replace it later.
		priceResult = result.amounts;
		((TextView) findViewById(R.id.order_title)).setText(result.buyInfo.title);
		((TextView) findViewById(R.id.order_sku)).setText(result.buyInfo.skuText);
		((TextView) findViewById(R.id.order_price)).setText(result.buyInfo.price.text);
		((TextView) findViewById(R.id.order_shop)).setText(result.action.title);
		countView.setText("" + result.buyInfo.buyCount);
		ReceiverInfo receiver = result.orderInfo.receiver;
		// Exactly one of the receiver block and the empty-receiver text is visible.
		receiverLayout.setVisibility(receiver == null ? GONE : VISIBLE);
		emptyReceiverView.setVisibility(receiver == null ? VISIBLE : GONE);
		if (receiver != null) {
			receiverNameView.setText(receiver.name);
			receiverPhoneView.setText(receiver.mobileNumber);
			receiverAddressView.setText(receiver.fullAddress);
			// Set only when there is a receiver. Otherwise the earlier values stay, 0 and -1 on
			// the first load.
			receiverId = receiver.id;
			areaId = receiver.areaId;
		}
		// The discount counts only when discountInfo.count is positive. For example, count 2 with
		// amount "5.00" gives 5.0, while count 0 gives 0 whatever the amount. A value that is not
		// a number throws NumberFormatException.
		discount = priceResult.discountInfo.count > 0 ? Double.parseDouble(priceResult.discountInfo.amount.value) : 0;
		deliveryFee = Double.parseDouble(priceResult.feeInfo.amount.value);
		couponTextView.setText(R.string.coupon_not_used);
		showCouponHint(activity, couponHintView);
		totalPrice = getCouponTotal(this);
		// Formatted to two decimals after the symbol, so a total of 40.8 with symbol "¥" shows
		// "¥40.80".
		totalPriceView.setText(getCurrencySymbol(this) + String.format("%.2f", totalPrice));
	}

	/** Tells how many coupons the order can take. */
	public void showCouponHint(Context context, TextView hint) {
		// One less than the size of the coupon list that also feeds the chooser, so 4 entries show
		// 3; an empty list would show -1.
		hint.setText(context.getString(R.string.order_coupon_hint, info.orderInfo.coupons.size() - 1));
	}

	/** The coupon chooser: "no coupon" and the user's coupons. */
	public static void onRecalcClick(WeShopOrderSubmitView view) {
		Dialog dialog = new Dialog(view.activity);
		LinearLayout layout = new LinearLayout(view.activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(view.activity);
		// The chooser lists the same coupons list that the hint counts, and
		// OrderCouponSelectListener is given the dialog so it can close it once a coupon is
		// chosen.
		list.setAdapter(new OrderSubmitAdapter(view, view.activity, view.info.orderInfo.coupons));
		list.setOnItemClickListener(new OrderCouponSelectListener(view, dialog));
		Button close = new Button(view.activity);
		close.setText(R.string.dialog_close);
		close.setOnClickListener(new DialogCloseListener(view, dialog));
		layout.addView(list);
		layout.addView(close);
		dialog.setContentView(layout);
		dialog.show();
	}

	public static void onRefreshClick(WeShopOrderSubmitView view) {
		view.load();
	}

	/**
	 * Goods at the confirmed count plus the freight, less the chosen coupon as OrderCouponSelectListener
	 * takes it (in place of the discount), or else less the discount.
	 */
	public static double getCouponTotal(WeShopOrderSubmitView view) {
		// The goods amount is unit price times the buyCount in info, not the text of the count
		// view; for example "19.90" × 2 = 39.8.
		double goods = Double.parseDouble(view.info.buyInfo.price.value) * view.info.buyInfo.buyCount;
		// The first coupon whose id matches and whose type is 1 or 3 decides the total. A matching
		// coupon of any other type is passed over and the loop goes on.
		for (OrderCoupon coupon : view.info.orderInfo.coupons) {
			// Type 1 takes off its amount only when goods are strictly above the threshold. With
			// goods 39.8, threshold "30", amount "5" and fee 6 the total is 40.8; with goods of
			// exactly 30 nothing is taken off.
			if (coupon.id == view.couponId && coupon.type == 1) {
				return goods - (goods > Double.parseDouble(coupon.threshold.value)
						? Double.parseDouble(coupon.amount.value) : 0) + view.deliveryFee;
			} else if (coupon.id == view.couponId && coupon.type == 3) {
				// Type 3 always takes off its amount and the total is floored at zero, fee
				// included. With goods 10, amount 20 and fee 6, this gives max(0, -4) = 0.
				return Math.max(0, goods - Double.parseDouble(coupon.amount.value) + view.deliveryFee);
			}
		}
		// No coupon matched, so the discount applies instead; with goods 39.8, discount 5 and fee
		// 6 the total is 40.8.
		return goods - view.discount + view.deliveryFee;
	}

	public static AlertDialog.Builder createErrorDialog(WeShopOrderSubmitView view) {
		// Returns a builder with only the title set, for showError to add the message and OK
		// button.
		return new AlertDialog.Builder(view.activity).setTitle(R.string.note_title);
	}

	public static void showError(WeShopOrderSubmitView view, AlertDialog.Builder dialog, String message) {
		dialog.setMessage(message).setPositiveButton(android.R.string.ok, new OrderSubmitDismissListener(view)).show();
	}

	public static void showMessage(WeShopOrderSubmitView view, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** Tells, from any thread, that a request failed or its reply could not be read. */
	public static void postFailure(final WeShopOrderSubmitView view) {
		// Posted because Toast needs a looper thread, and this can be called from a worker thread.
		view.handler.post(new Runnable() {
			public void run() {
				showMessage(view, view.activity, view.activity.getString(R.string.service_loading_error));
			}
		});
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}

	public static OrderConfirmResult getSubmitInfo(WeShopOrderSubmitView view) {
		return view.info;
	}

	public static OrderConfirmResult.BuyInfo getBuyInfo(WeShopOrderSubmitView view) {
		return view.info.buyInfo;
	}

	public static OrderConfirmResult.OrderInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.info.orderInfo;
	}

	public static void setPriceResult(WeShopOrderSubmitView view, OrderSubmitResult result) {
		view.priceResult = result;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.countDialog = dialog;
	}

	public static int getPendingCount(WeShopOrderSubmitView view) {
		return view.pendingCount;
	}

	public static void setPendingCount(WeShopOrderSubmitView view, int count) {
		view.pendingCount = count;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView view) {
		return view.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
		view.countChanged = changed;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView view, long id) {
		view.receiverId = id;
	}

	public static int getAreaId(WeShopOrderSubmitView view) {
		return view.areaId;
	}

	public static void setAreaId(WeShopOrderSubmitView view, int id) {
		view.areaId = id;
	}

	public static int getCouponId(WeShopOrderSubmitView view) {
		return view.couponId;
	}

	public static void setCouponId(WeShopOrderSubmitView view, int id) {
		view.couponId = id;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView view, double amount) {
		view.discount = amount;
	}

	public static double getDeliveryFee(WeShopOrderSubmitView view) {
		return view.deliveryFee;
	}

	public static void setDeliveryFee(WeShopOrderSubmitView view, double fee) {
		view.deliveryFee = fee;
	}

	public static double getTotalPrice(WeShopOrderSubmitView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderSubmitView view, double total) {
		view.totalPrice = total;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.info.buyInfo.symbol;
	}

	public static String getBuyComment(WeShopOrderSubmitView view) {
		return view.buyComment;
	}

	public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
		view.buyComment = comment;
	}

	public static String getDeliverParams(WeShopOrderSubmitView view) {
		return view.deliverParams;
	}

	public static void appendDeliverParams(WeShopOrderSubmitView view, Object param) {
		// Adds the string form of param; nothing here clears it, so successive calls build up,
		// e.g. "" then "a" then 3 gives "a3".
		view.deliverParams += param;
	}

	public static TextView getCountView(WeShopOrderSubmitView view) {
		return view.countView;
	}

	public static TextView getTotalPriceView(WeShopOrderSubmitView view) {
		return view.totalPriceView;
	}

	public static TextView getCouponTextView(WeShopOrderSubmitView view) {
		return view.couponTextView;
	}

	public static TextView getCouponHintView(WeShopOrderSubmitView view) {
		return view.couponHintView;
	}

	public static EditText getCommentInput(WeShopOrderSubmitView view) {
		return view.commentInput;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.receiverLayout;
	}

	public static TextView getReceiverNameView(WeShopOrderSubmitView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverPhoneView(WeShopOrderSubmitView view) {
		return view.receiverPhoneView;
	}

	public static TextView getReceiverAddressView(WeShopOrderSubmitView view) {
		return view.receiverAddressView;
	}

	public static TextView getEmptyReceiverView(WeShopOrderSubmitView view) {
		return view.emptyReceiverView;
	}
}
