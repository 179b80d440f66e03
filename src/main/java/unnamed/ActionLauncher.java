package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.HtmlModeActivity;
import cn.zhui.client3783507.MediaPlayerActivity;
import cn.zhui.client3783507.MyCouponActivity;
import cn.zhui.client3783507.PaylistActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.WeShopArgueActivity;
import cn.zhui.client3783507.WeShopPayActivity;
import cn.zhui.client3783507.view.CListGMapView;

/** Runs actions: the one place where an actionType is mapped to its screen. */
public final class ActionLauncher {
	private ActionLauncher() {
	}

	/** Opens the screen of item; inner is the group it was picked from, or null. */
	public static void launch(Context context, ActionItem item, InnerItem inner) {
		// A null item opens nothing.
		if (item == null) {
			return;
		}
		// An actionType not listed here only shows the "unsupported" toast.
		switch (item.actionType) {
		case 200011: // my coupons
			context.startActivity(new Intent(context, MyCouponActivity.class));
			break;
		case 231: // an item's detail page, "&ItemID=" in actionParam
			new ItemDetailLoadTask(context, item, 0, inner, null, null).execute();
			break;
		case 9001: // the app as a web app
			context.startActivity(new Intent(context, HtmlModeActivity.class));
			break;
		case 9002: // media player (sourceId names the media)
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("ActionItem", item));
			break;
		case 9003: // paying what the action asks for (actionId names it on the server)
			context.startActivity(new Intent(context, PaylistActivity.class).putExtra("ActionItem", item));
			break;
		case 4001: // module page, fetched before it opens
			new ActivityOpenTask(context, item, "", 0, inner, null, null).execute();
			break;
		case 200010: // a shop's home, "&shopId=" in actionParam
			new ShopHomeLoadTask(context, item, 0, inner, null, null).execute();
			break;
		case 200022: // the signed-in user's info page
			new UserInfoLoadTask(context, item, "", 0, inner, null, null).execute();
			break;
		case 243: // friends' feed, fetched before it opens
			new FriendDynamicLoadTask(context, item, 0, inner, null, null).execute();
			break;
		case 241: // a user's home page ("&hpUid=" in actionParam; none is one's own)
			new LoadActionTask(context, item, 0, inner, null, null).execute();
			break;
		case 221: // an item's comments, "&ItemID=..&ParentID=.." in actionParam
		case 222: // comments waiting for approval
		case 240: // messages with one user, "&toUID=" in actionParam
		case 280: // shops nearby
		case 10: // in-app browser (sourceId is the URL)
		case 200021: // login by phone
		case 233: // the cart, confirmed as orders
		case 4002: // action form
		case 230: // buy now: the order form of one item
		case 210: // my addresses
		case 211: // a new address
		case 500: // plain list
		case 501: // full list
		case 502: // member list
		case 503: // gallery
		case 504: // grid beside categories
		case 505: // image and text grid with tabs
		case 232: // my orders, "FilterType=N" in actionParam
		case 238: // an order's logistics, "&OID="
		case 239: // an order's detail, "&OID="
		case 7001: // places on the map, "&ListID=N" in actionParam
		case 300: // article
		case 301: // post detail
		case 302: // shake
		// All these types open BaseActivity with the item and its group as extras.
		case 200009: { // a person's page, "&hpUid=" in actionParam
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", inner);
			context.startActivity(intent);
			break;
		}
		case 234: { // review an order, "&OID=" in actionParam; it answers 60235 when sent
			Intent intent = new Intent(context, BaseActivity.class).putExtra("ActionItem", item);
			// Only an Activity can receive a result; from any other context the review opens
			// without one.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else {
				context.startActivity(intent);
			}
			break;
		}
		case 235: { // pays an order of the list, "&OID=&PayTypes=" in actionParam
			// The "?" prefix makes actionParam a query string. For example, "&OID=12&PayTypes=1,2"
			// gives OID "12" and PayTypes "1,2". OID must be present and numeric, or parseLong
			// throws NumberFormatException.
			Uri query = Uri.parse("?" + item.actionParam);
			Intent intent = new Intent(context, WeShopPayActivity.class)
					.putExtra("TID", Long.parseLong(query.getQueryParameter("OID")))
					.putExtra("PayTypeList", query.getQueryParameter("PayTypes")).putExtra("RequestCode", 60235);
			((Activity) context).startActivityForResult(intent, 60234);
			break;
		}
		case 236: // cancels or confirms an order in place, "&OID=&Op="
			runOrderAction((Activity) context, item);
			break;
		case 237: // asks a refund of an order, "&OID="; it answers 60235 when sent
			((Activity) context).startActivityForResult(new Intent(context, WeShopArgueActivity.class).putExtra("ActionItem", item), 60234);
			break;
		case 7002: // places on the Google map
			context.startActivity(new Intent(context, CListGMapView.class).putExtra("ActionItem", item));
			break;
		default:
			Toast.makeText(context, context.getString(R.string.action_unsupported),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs an order's action so that the screen hears how it ended (MyOrderResultListener): the
	 * screens opened here answer request 60234. Screens shown in place would use container and params.
	 */
	public static void runAction(Activity activity, ActionItem item, View container,
			RelativeLayout.LayoutParams params, InnerItem inner) {
		switch (item.actionType) {
		case 238:
		case 239:
		case 240:
			// These three open for a result here, where launch would open them without one, so the
			// order screen hears they closed.
			activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
			break;
		default:
			// Every other type goes to launch, so container and params are not used.
			launch(activity, item, inner);
		}
	}

	/** Sends the order action; when done the screen loads again (BaseActivity.actionDone). */
	private static void runOrderAction(final Activity activity, final ActionItem item) {
		new Thread() {
			public void run() {
				ApiResponse result;
				try {
					// actionParam carries "&OID=&Op=".
					result = ApiClient.runOrderAction(activity, item.actionParam);
				} catch (Exception e) {
					e.printStackTrace();
					// On an exception nothing is shown and the screen does not reload.
					return;
				}
				final ApiResponse status = result;
				// The reply is handled on the UI thread, where toasts, dialogs and the reload must
				// run.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (!status.success) {
							showError(activity, status.message, status);
							return;
						}
						Toast.makeText(activity, status.message, Toast.LENGTH_SHORT).show();
						// Only a BaseActivity host reloads after the action.
						if (activity instanceof BaseActivity) {
							((BaseActivity) activity).actionDone();
						}
					}
				});
			}
		}.start();
	}

	/** Tells the user a load failed; the reply's first action, if any, is offered beside OK. */
	public static void showError(final Activity activity, String message, ApiResponse status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(activity.getString(R.string.note_title)).setMessage(message)
				.setPositiveButton(android.R.string.ok, null);
		// Only the first action is offered, and only when the reply has one.
		if (status != null && status.actions.size() > 0) {
			final ActionItem action = status.actions.get(0);
			builder.setNeutralButton(action.title, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The offered action is launched without a group.
					launch(activity, action, null);
				}
			});
		}
		builder.show();
	}
}
