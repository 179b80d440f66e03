package cn.zhui.client3783507;

import android.app.Activity;
import android.os.Handler;

/** Base of the plain account screens: a header title and a handler their tasks post to. */
public class HeaderActivity extends Activity {
	public final Handler handler = new Handler();

	/** Heads the screen with title, and the subtitle after it when there is one. */
	public void setHeaderTitle(String title, String subtitle) {
		// For example, title "A" and subtitle "B" give "A - B".
		setTitle(subtitle == null ? title : title + " - " + subtitle);
	}

	public static Handler getHandler(HeaderActivity activity) {
		return activity.handler;
	}
}
