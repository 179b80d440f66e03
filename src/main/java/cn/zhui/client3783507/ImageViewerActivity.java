/*
 * Shows one server picture in a web view with controls laid over it. onCreate attaches the web
 * view's error and progress clients, the touch listeners on the view and the bar, and the close
 * and actions buttons. It then fills the controls grid with two actions and starts the load task
 * for the source id. Controls wraps the grid so that the listeners can show or toggle it.
 */
package cn.zhui.client3783507;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.webkit.WebView;

import unnamed.ActionItem;
import unnamed.ViewerCloseClickListener;
import unnamed.ViewerActionAdapter;
import unnamed.ErrorWebViewClient;
import unnamed.ImageViewLoadTask;
import unnamed.ProgressChromeClient;
import unnamed.ViewerActionClickListener;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerTouchListener;

/**
 * A picture of the server ("SourceID") in a web view with the window's progress, a close button
 * and the actions (main menu, retry) under it.
 */
public class ImageViewerActivity extends Activity {
	public Controls controls;
	public WebView webView;
	private String sourceId;

	/** The actions panel: shown by a touch, toggled by the actions button. */
	public static final class Controls {
		private final View view;

		Controls(View view) {
			this.view = view;
		}

		public void show() {
			view.setVisibility(View.VISIBLE);
		}

		public void toggle() {
			// Visible becomes gone, and gone or invisible becomes visible.
			view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		webView = (WebView) findViewById(R.id.viewer_web);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new ViewerFocusTouchListener(this));
		findViewById(R.id.viewer_bar).setOnTouchListener(new ViewerTouchListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new ViewerCloseClickListener(this));
		findViewById(R.id.viewer_actions).setOnClickListener(new ViewerActionClickListener(this));
		GridView grid = (GridView) findViewById(R.id.viewer_controls);
		controls = new Controls(grid);
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		// Each ActionItem carries only its actionType, and the adapter receives them in this
		// order.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.actionType = type;
			actions.add(item);
		}
		grid.setAdapter(new ViewerActionAdapter(this, this, actions));
		// The load starts last, once the clients and listeners that track its progress and errors
		// are attached.
		new ImageViewLoadTask(this, sourceId).execute();
	}

	public static String getSourceId(ImageViewerActivity a) {
		return a.sourceId;
	}
}
