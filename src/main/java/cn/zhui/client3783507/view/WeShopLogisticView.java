/*
 * Shows parcel tabs and a tracking-record list for one order. The constructor sets up an empty
 * record adapter, shows a progress dialog and fetches the parcels on a background thread using the
 * activity's actionParam. The result is handled on the UI thread: a failed status or an exception
 * closes the dialog and shows a message. On success, a LogisticItemClickListener built for the
 * first parcel is invoked directly, as if that tab had been clicked. updateItems rebuilds the tab
 * row, and the date format and the last year, month and day are kept for other classes through
 * static accessors.
 */
package cn.zhui.client3783507.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.LogisticAdapter;
import unnamed.LogisticDismissDialogListener;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResponse;

/**
 * An order's logistics (type 238, "&OID=" in actionParam): a tab per parcel and the chosen
 * parcel's tracking records by date, newest first, with the time since it left.
 */
public class WeShopLogisticView extends FrameLayout {
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ProgressDialog loadingDialog;
	/**
	 * SimpleDateFormat keeps internal state and is not thread-safe, so sharing it across threads
	 * needs care.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final LogisticAdapter recordAdapter;
	private final LinearLayout itemContainer;
	/**
	 * All three start at 0 and change only through their static setters.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.logistic, this);
		itemContainer = (LinearLayout) findViewById(R.id.logistic_parcels);
		recordAdapter = new LogisticAdapter(this, activity, new ArrayList());
		((ListView) findViewById(R.id.logistic_list)).setAdapter(recordAdapter);
		// Shown at once, before the fetch thread starts. The success path here leaves it open, and
		// it stays reachable through getLoadingDialog.
		loadingDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading));
		// the parcels first; the first one's records are then fetched as if its tab was clicked
		final WeShopLogisticView view = this;
		new Thread(new Runnable() {
			public void run() {
				try {
					final LogisticResponse response = ApiClient.getLogistics(activity,
							activity.actionItem.actionParam);
					uiHandler.post(new Runnable() {
						public void run() {
							if (!response.status.success) {
								loadingDialog.dismiss();
								showMessage(view, activity, response.status.message);
							} else {
								// parcels.get(0) needs at least one parcel; an empty list throws
								// on the UI thread, outside this try. The null argument stands for
								// the clicked view.
								new LogisticItemClickListener(view, response.data.parcels,
										response.data.parcels.get(0)).onClick(null);
							}
						}
					});
				} catch (final Exception e) {
					loadingDialog.dismiss();
					// The message is shown on the UI thread; e.getMessage() can be null for some
					// exceptions.
					uiHandler.post(new Runnable() {
						public void run() {
							showMessage(view, activity, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	/** A tab per parcel; the selected one is disabled. */
	public void updateItems(List items, LinearLayout container) {
		// Clearing first makes a repeated call replace the tabs instead of adding to them.
		container.removeAllViews();
		for (Object o : items) {
			ActionItem item = (ActionItem) o;
			Button tab = new Button(activity);
			tab.setText(item.title);
			tab.setEnabled(!item.selected);
			tab.setOnClickListener(new LogisticItemClickListener(this, items, item));
			// Width 0 with weight 1 splits the row equally, and -2 is WRAP_CONTENT for the height.
			// With three parcels, each tab takes a third.
			container.addView(tab, new LinearLayout.LayoutParams(0, -2, 1F));
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static ProgressDialog getLoadingDialog(WeShopLogisticView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.uiHandler;
	}

	public static void showMessage(WeShopLogisticView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.note_title).setMessage(message)
				.setPositiveButton(android.R.string.ok, new LogisticDismissDialogListener(view)).show();
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}

	public static LogisticAdapter getRecordAdapter(WeShopLogisticView view) {
		return view.recordAdapter;
	}

	/**
	 * Looked up with findViewById on every call rather than cached.
	 */
	public static TextView getElapsedView(WeShopLogisticView view) {
		return (TextView) view.findViewById(R.id.logistic_elapsed);
	}

	public static LinearLayout getItemContainer(WeShopLogisticView view) {
		return view.itemContainer;
	}
}
