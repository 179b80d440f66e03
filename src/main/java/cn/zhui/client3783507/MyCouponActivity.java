/*
 * Keeps the coupon list state in fields that worker tasks read and write through the static
 * accessors. loadCoupons starts a thread for the current page and refresh starts one for the whole
 * list; their results reach the UI through the CouponHandler made in onCreate. refreshList builds
 * a new adapter for page 1 and otherwise only notifies the existing one, and it shows the "more"
 * footer while the list view is not on its last page. The detail and use actions look a coupon up
 * by id in the current list, and drawing shows the progress dialog while CouponDrawTask runs on
 * its own thread.
 */
package cn.zhui.client3783507;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zhui.client3783507.component.PagedListView;
import unnamed.AcceptCouponTask;
import unnamed.ActionLauncher;
import unnamed.CouponAdapter;
import unnamed.CouponDialogCancelListener;
import unnamed.CouponDrawClickListener;
import unnamed.CouponDrawResultCloseListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponLoadTask;
import unnamed.CouponPageTask;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * My coupons: a paged list, a coupon's detail and use, drawing a coupon by its key, and accepting
 * or rejecting a coupon someone sent me.
 */
public class MyCouponActivity extends Activity implements View.OnClickListener {
	/**
	 * Created on the UI thread in onCreate, so runnables posted to it run on the main thread.
	 */
	private Handler handler;
	private PagedListView listView;
	private View emptyView;
	private Button moreButton;
	private LoadingDialog progressDialog;
	private CouponAdapter adapter;
	private CouponListResponse couponListResponse;
	/**
	 * Starts empty, so find returns null and the first adapter shows nothing until a load fills
	 * it.
	 */
	private ArrayList coupons = new ArrayList();
	private ArrayList filteredCoupons;
	/**
	 * Pages count from 1, and refreshList treats any page of 1 or less as a fresh list.
	 */
	private int currentPage = 1;
	private int pageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycoupon);
		// Must exist before the first load is posted at the end of onCreate.
		handler = new CouponHandler(this);
		progressDialog = LoadingDialog.create(this);
		listView = (PagedListView) findViewById(R.id.coupon_list);
		emptyView = findViewById(R.id.coupon_empty);
		findViewById(R.id.coupon_draw).setOnClickListener(this);
		// The hint heads the list, so a coupon's row is its position plus one.
		TextView hint = new TextView(this);
		hint.setText(R.string.coupon_hint);
		// Passing false makes the hint row unselectable, so tapping it does nothing.
		listView.addHeaderView(hint, null, false);
		moreButton = new Button(this);
		moreButton.setText(R.string.coupon_more);
		moreButton.setOnClickListener(this);
		// Hidden until refreshList finds the list is not on its last page.
		moreButton.setVisibility(View.GONE);
		// The header and footer are added before any adapter is set, which older Android versions
		// require.
		listView.addFooterView(moreButton, null, false);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		// Posted rather than called, so the first load runs after onCreate has returned.
		handler.post(new CouponReloadRunnable(this));
	}

	@Override
	public void onClick(View v) {
		if (v == moreButton) {
			// The page number goes up before the post, so the posted runnable sees the next page.
			currentPage++;
			handler.post(new CouponRefreshRunnable(this));
			return;
		}
		// The draw button: ask for the coupon's key.
		Dialog dialog = createDialog(this, getString(R.string.coupon_key_hint));
		EditText key = (EditText) dialog.findViewById(R.id.coupon_key);
		key.setVisibility(View.VISIBLE);
		dialog.findViewById(R.id.coupon_ok).setOnClickListener(new CouponDrawClickListener(this, key, dialog));
		Button cancel = (Button) dialog.findViewById(R.id.coupon_cancel);
		cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new CouponDialogCancelListener(this, dialog));
		dialog.show();
	}

	private static Dialog createDialog(MyCouponActivity a, String text) {
		Dialog dialog = new Dialog(a);
		dialog.setContentView(R.layout.coupon_dialog);
		((TextView) dialog.findViewById(R.id.coupon_dialog_text)).setText(text);
		return dialog;
	}

	/** Loads the current page. */
	public static void loadCoupons(MyCouponActivity a) {
		// Runs on a new thread so the main thread is not held while the task works.
		new Thread(new CouponPageTask(a)).start();
	}

	/** Loads the whole list again in one request; no page follows it. */
	public static void refresh(MyCouponActivity a) {
		// The last-page mark is set first, so the footer stays hidden after the full list arrives.
		a.listView.isLastPage = true;
		a.moreButton.setVisibility(View.GONE);
		new Thread(new CouponLoadTask(a)).start();
	}

	/** Shows the coupons after a page loaded: page 1 anew, later pages appended. */
	public static void refreshList(MyCouponActivity a) {
		a.listView.setVisibility(View.VISIBLE);
		a.emptyView.setVisibility(View.GONE);
		// Page 1, or no adapter yet, builds a new adapter over coupons; for a later page such as 3
		// the existing adapter is only notified.
		if (a.adapter == null || a.currentPage <= 1) {
			a.adapter = new CouponAdapter(a, a, a.coupons);
			a.listView.setAdapter(a.adapter);
		} else {
			a.adapter.notifyDataSetChanged();
		}
		// The footer is shown only while the list view reports that more pages remain.
		a.moreButton.setVisibility(a.listView.isLastPage ? View.GONE : View.VISIBLE);
	}

	private static CouponItem find(MyCouponActivity a, int id) {
		// A linear scan that returns the first coupon with this id; callers do nothing when it
		// returns null.
		for (Object o : a.coupons) {
			if (((CouponItem) o).id == id) {
				return (CouponItem) o;
			}
		}
		return null;
	}

	/** Runs the coupon's action, which leads to where it can be used. */
	public static void useCoupon(MyCouponActivity a, int id) {
		CouponItem coupon = find(a, id);
		// A coupon that has no action does nothing when used.
		if (coupon != null && coupon.action != null) {
			ActionLauncher.launch(a, coupon.action, null);
		}
	}

	/** Shows the coupon's remark and code; a coupon sent to me can be accepted or rejected here. */
	public static void showCouponDetail(final MyCouponActivity a, int id) {
		final CouponItem coupon = find(a, id);
		if (coupon == null) {
			return;
		}
		// With a null remark the message is only the code label followed by the note; otherwise it
		// is the remark text, a newline, and then the code.
		String text = (coupon.remark == null ? "" : coupon.remark.getText() + "\n")
				+ a.getString(R.string.coupon_code) + coupon.note;
		AlertDialog.Builder builder = new AlertDialog.Builder(a).setTitle(coupon.title).setMessage(text);
		// A logId of 0 gets a plain OK button; any other logId gets accept and reject buttons,
		// each of which starts its task with that logId on a new thread.
		if (coupon.logId == 0) {
			builder.setPositiveButton(android.R.string.ok, null);
		} else {
			builder.setPositiveButton(R.string.coupon_accept, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					new Thread(new AcceptCouponTask(a, coupon.logId)).start();
				}
			});
			builder.setNegativeButton(R.string.coupon_reject, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					new Thread(new RejectCouponTask(a, coupon.logId)).start();
				}
			});
		}
		builder.show();
	}

	public static void drawCoupon(MyCouponActivity a, String key) {
		// The dialog is shown before the thread starts, so it is already visible while the draw
		// runs.
		a.progressDialog.show();
		new Thread(new CouponDrawTask(a, key)).start();
	}

	/** Tells what was drawn; closing it loads the list with the new coupon. */
	public static void showDrawResult(MyCouponActivity a, String result) {
		Dialog dialog = createDialog(a, result);
		// The OK button on the result dialog gets the close listener, which handles dismissing the
		// dialog and reloading.
		dialog.findViewById(R.id.coupon_ok).setOnClickListener(new CouponDrawResultCloseListener(a, dialog));
		dialog.show();
	}

	public static Context getContext(MyCouponActivity a) {
		return a;
	}

	public static Handler getHandler(MyCouponActivity a) {
		return a.handler;
	}

	public static PagedListView getListView(MyCouponActivity a) {
		return a.listView;
	}

	public static View getEmptyView(MyCouponActivity a) {
		return a.emptyView;
	}

	public static LoadingDialog getProgressDialog(MyCouponActivity a) {
		return a.progressDialog;
	}

	public static CouponListResponse getCouponListResponse(MyCouponActivity a) {
		return a.couponListResponse;
	}

	public static void setCouponListResponse(MyCouponActivity a, CouponListResponse r) {
		a.couponListResponse = r;
	}

	public static ArrayList getCoupons(MyCouponActivity a) {
		return a.coupons;
	}

	public static void setCoupons(MyCouponActivity a, ArrayList coupons) {
		a.coupons = coupons;
	}

	public static ArrayList getFilteredCoupons(MyCouponActivity a) {
		return a.filteredCoupons;
	}

	/** The whole list replaces the paged one, so clicks and details read it too. */
	public static void setFilteredCoupons(MyCouponActivity a, ArrayList coupons) {
		// After this call both fields refer to the same list.
		a.filteredCoupons = coupons;
		a.coupons = coupons;
	}

	public static int getCurrentPage(MyCouponActivity a) {
		return a.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity a, int page) {
		a.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity a) {
		return a.pageCount;
	}

	public static void setPageCount(MyCouponActivity a, int count) {
		a.pageCount = count;
	}
}
