/*
 * Shows the first page of the action's list in a horizontal gallery. The constructor builds the
 * gallery, attaches the tap listener and starts a background fetch. The result is applied on the
 * UI thread: either the server's error is shown, or the fetched items go into a new adapter. The
 * static getters let the tap listener reach the activity and the items now shown.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.widget.FrameLayout;
import android.widget.Gallery;

import cn.zhui.client3783507.BaseActivity;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.GalleryItemClickListener;
import unnamed.GridItemListAdapter;
import unnamed.GridListResult;
import unnamed.ListRequest;

/** A gallery of the first page of the action's list; a tap runs the item's default action. */
public class CListGalleryView extends FrameLayout {
	private final BaseActivity activity;
	private final Gallery gallery;
	/**
	 * Starts empty so getItems never returns null before the load ends; a successful load replaces
	 * the whole list rather than adding to it.
	 */
	private ArrayList items = new ArrayList();

	public CListGalleryView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		gallery = new Gallery(activity);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		addView(gallery);
		load(new ListRequest(activity.actionItem.actionParam));
	}

	private void load(final ListRequest request) {
		new Thread(new Runnable() {
			public void run() {
				try {
					// Runs off the UI thread, and the page argument is fixed at 1, so later pages
					// are never asked for.
					final GridListResult result = ApiClient.fetchList(activity, request, "", 1, 0, "");
					activity.runOnUiThread(new Runnable() {
						public void run() {
							if (!result.status.success) {
								ActionLauncher.showError(activity, result.status.message, result.status);
								return;
							}
							items = result.gridItems;
							gallery.setAdapter(new GridItemListAdapter(gallery, activity, activity.actionItem, items));
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							ActionLauncher.showError(activity, e.getMessage(), null);
						}
					});
				}
			}
		}).start();
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ArrayList getItems(CListGalleryView view) {
		return view.items;
	}
}
