/*
 * Builds main without writing a login, so it runs on whatever the prefs already hold. It polls
 * until home data exists, the view with that raw id is visible and the loading view is gone.
 * collect then walks the window's view tree depth-first.
 */
package cn.zhui.client3783507;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.TestServer;

/**
 * The start command: starts stubs/server.py and opens main as the host does, waits for the home
 * page and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	@Test
	public void start() throws Exception {
		TestServer.start();
		final main activity = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
		assertTrue(TestServer.waitFor(() -> main.getShopHome(activity) != null
				&& activity.findViewById(2131362068).getVisibility() == View.VISIBLE
				&& main.getLoadingView(activity).getVisibility() == View.GONE));
		StringBuilder texts = new StringBuilder();
		collect(activity.getWindow().getDecorView(), texts);
		System.out.println("Home screen:" + texts);
	}

	private static void collect(View view, StringBuilder texts) {
		// A hidden view stops the walk for its whole subtree, so texts inside hidden containers
		// are never printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are skipped; each kept one goes on its own indented line.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
