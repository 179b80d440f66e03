/*
 * Fetches the HTML mode config on the calling thread and hands it to activity.handler, which
 * stores it on the activity and sets the screen up with HtmlModeInitTask. A failed status is
 * turned into an exception, so both failure paths share one catch. That catch counts down the init
 * latch and shows the message.
 */
package unnamed;

import android.widget.ImageView;

import cn.zhui.client3783507.HtmlModeActivity;
import cn.zhui.client3783507.R;

/** Loads the HTML mode from the server, then sets the screen up and loads the splash icon. */
public final class HtmlModeHolder implements Runnable {
	final HtmlModeActivity activity;

	public HtmlModeHolder(HtmlModeActivity a) {
		this.activity = a;
	}

	@Override
	public final void run() {
		try {
			final HtmlModeConfig config = new HtmlModeConfig(ApiClient.get(activity, "/utility/HtmlMode", ""));
			if (!config.status.success) {
				throw new Exception(config.status.message);
			}
			activity.handler.post(new Runnable() {
				public void run() {
					// Set before HtmlModeInitTask runs, because listeners such as the home and
					// menu buttons read activity.config.
					activity.config = config;
					new HtmlModeInitTask(HtmlModeHolder.this).run();
					if (config.iconUrl.length() > 0) {
						new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.html_icon),
								config.items).execute(new String[] { config.iconUrl });
					} else {
						// With no icon to load, the latch is counted down here at once.
						HtmlModeActivity.getInitLatch().countDown();
					}
				}
			});
		} catch (final Exception e) {
			ApiClient.logError("ZhuiDebug", "HTML mode load failed", e);
			activity.handler.post(new Runnable() {
				public void run() {
					HtmlModeActivity.getInitLatch().countDown();
					ActionLauncher.showError(activity, e.getMessage(), null);
				}
			});
		}
	}
}
