package cn.zhui.client3783507;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.FadeOutRunnable;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeHolder;

/**
 * The app as a web app: a splash with the icon, then the server's HTML-mode home in a web view
 * with a bottom bar (back, home, menu) and a floating panel (quit) that can be dragged.
 */
public class HtmlModeActivity extends Activity {
	/**
	 * This is static so other code can reach it through getInitLatch. Each new activity replaces
	 * it.
	 */
	private static CountDownLatch initLatch;

	public Handler handler = new Handler(Looper.getMainLooper());
	public HtmlModeConfig config;
	public WebView webView;
	public String pageTitle = "";
	public String currentUrl = "";
	private LinearLayout topBar;
	private ImageView backButton;
	private ImageView homeButton;
	private ImageView quitButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView menuButton;
	private View splashView;
	private Runnable hideRunnable;
	private boolean iconShown;
	private int lastY;
	private boolean dragging;
	private boolean moved;
	private ValueCallback fileCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		splashView = findViewById(R.id.html_splash);
		hideRunnable = new FadeOutRunnable(this);
		// The latch is created before either thread starts, so both use this one.
		initLatch = new CountDownLatch(1);
		// The splash fades a second after the icon shows, or after 10 s without it.
		new Thread(new Runnable() {
			public void run() {
				try {
					// await returns on the count down or after 10 s. Its result is ignored, so
					// both paths fade the splash.
					initLatch.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					// When interrupted, this thread leaves the splash as it is.
					return;
				}
				// The handler uses the main looper, so the fade runs on the UI thread.
				handler.postDelayed(hideRunnable, 1000);
			}
		}).start();
		new Thread(new HtmlModeHolder(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 is the file chooser of a page's file input.
		if (requestCode == 1 && fileCallback != null) {
			// A cancelled chooser or missing data still reports null, so the page's file input is
			// not left waiting.
			Uri uri = data == null || resultCode != RESULT_OK ? null : data.getData();
			fileCallback.onReceiveValue(uri);
			// The callback gets exactly one value; clearing it keeps a later result from reaching
			// a spent callback.
			fileCallback = null;
		}
	}

	public static CountDownLatch getInitLatch() {
		return initLatch;
	}

	public static View getSplashView(HtmlModeActivity a) {
		return a.splashView;
	}

	public static Runnable getHideRunnable(HtmlModeActivity a) {
		return a.hideRunnable;
	}

	public static void setIconShown(HtmlModeActivity a, boolean shown) {
		a.iconShown = shown;
	}

	public static void setTopBar(HtmlModeActivity a, LinearLayout bar) {
		a.topBar = bar;
	}

	public static View getBottomBar(HtmlModeActivity a) {
		return a.findViewById(R.id.html_bottom_bar);
	}

	public static void setBackButton(HtmlModeActivity a, ImageView v) {
		a.backButton = v;
	}

	public static ImageView getBackButton(HtmlModeActivity a) {
		return a.backButton;
	}

	public static void setHomeButton(HtmlModeActivity a, ImageView v) {
		a.homeButton = v;
	}

	public static ImageView getHomeButton(HtmlModeActivity a) {
		return a.homeButton;
	}

	public static void setQuitButton(HtmlModeActivity a, ImageView v) {
		a.quitButton = v;
	}

	public static ImageView getQuitButton(HtmlModeActivity a) {
		return a.quitButton;
	}

	public static void setForwardButton(HtmlModeActivity a, ImageView v) {
		a.forwardButton = v;
	}

	public static ImageView getForwardButton(HtmlModeActivity a) {
		return a.forwardButton;
	}

	public static void setRefreshButton(HtmlModeActivity a, ImageView v) {
		a.refreshButton = v;
	}

	public static ImageView getRefreshButton(HtmlModeActivity a) {
		return a.refreshButton;
	}

	public static void setMenuButton(HtmlModeActivity a, ImageView v) {
		a.menuButton = v;
	}

	public static ImageView getMenuButton(HtmlModeActivity a) {
		return a.menuButton;
	}

	/** The panel is the quit button; the side panel, the forward button beside it. */
	public static View getPanelView(HtmlModeActivity a) {
		return a.quitButton;
	}

	public static View getSidePanel(HtmlModeActivity a) {
		return a.forwardButton;
	}

	/** The small handle shown while the panels are collapsed. */
	public static View getCollapsedView(HtmlModeActivity a) {
		return a.findViewById(R.id.html_collapsed);
	}

	/** The lowest a dragged panel may reach: the height of the bar holding it. */
	public static int getMaxY(HtmlModeActivity a) {
		// topBar must be set and laid out first, since its height is 0 before layout.
		return a.topBar.getHeight();
	}

	public static boolean isDraggable(HtmlModeActivity a) {
		// config must be loaded before this is asked.
		return a.config.draggable;
	}

	/** Raw screen Y of the last drag step. */
	public static int getDragStartY(HtmlModeActivity a) {
		return a.lastY;
	}

	public static void setLastY(HtmlModeActivity a, int y) {
		a.lastY = y;
	}

	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	public static void setDragging(HtmlModeActivity a, boolean dragging) {
		a.dragging = dragging;
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
	}

	public static ValueCallback getFileCallback(HtmlModeActivity a) {
		return a.fileCallback;
	}

	public static void setFileCallback(HtmlModeActivity a, ValueCallback callback) {
		a.fileCallback = callback;
	}
}
