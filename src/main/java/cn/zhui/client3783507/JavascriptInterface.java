package cn.zhui.client3783507;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** What pages of the HTML mode may call as "zhuievent": run one of the home actions. */
public class JavascriptInterface {
	private final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/** Opens the home action at that index; pages call it from the web view's thread. */
	@android.webkit.JavascriptInterface
	public void runAction(final int index) {
		// The bridge call arrives off the UI thread, so launching is posted to the main thread.
		activity.handler.post(new Runnable() {
			public void run() {
				// An index outside the home actions is ignored. It is checked against config as it
				// stands when the post runs.
				if (index >= 0 && index < activity.config.items.size()) {
					ActionLauncher.launch(activity, (ActionItem) activity.config.items.get(index), null);
				}
			}
		});
	}
}
