/*
 * Exercises the list screens that BaseActivity hosts: plain, full, member and gallery lists,
 * loaded from TestServer, which runs for each test and stops after it. Each test opens a screen
 * through open, waits for the first page to arrive and then drives paging with simulated scroll
 * events, refresh, retry buttons or taps. A screen's results are checked on its adapter count, on
 * dialogs or toasts, or on the intent it starts. Some tests stop the server partway through, so
 * that a load fails, and then start it again to show that the screen recovers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.main;
import cn.zhui.client3783507.view.CListFullView;
import cn.zhui.client3783507.view.CListGalleryView;
import cn.zhui.client3783507.view.CListView;
import cn.zhui.client3783507.view.MListView;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/**
	 * Assigned by open; tests read it afterwards for started activities and for its refresh
	 * callback.
	 */
	private BaseActivity activity;

	@Before
	public void startServer() throws Exception {
		TestServer.start();
		// The login is a static field, so it is reset before every test and a value that an
		// earlier test changed does not carry over.
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	/**
	 * The list name becomes the ListID parameter, so "news" gives "&ListID=news". The view type
	 * follows the action type and callers cast the result. setup() runs the activity through
	 * create, start and resume, so the container's first child already exists when it is read.
	 */
	private Object open(int type, String list) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = "&ListID=" + list;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
		activity = Robolectric.buildActivity(BaseActivity.class, intent.putExtra("ActionItem", item)).setup().get();
		return ((ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
	}

	/** Scrolls the list to its end until it holds count rows. */
	private void scrollTo(final ListView list, final int count) throws Exception {
		// Runs at most five passes and stops once count rows are present. Each pass reports a
		// scroll showing the last two rows: from 5 rows it calls onScroll(list, 3, 2, 5). It then
		// waits for the count to grow. The final assertEquals fails if five passes were not enough
		// or if the list holds more than count rows.
		for (int i = 0; i < 5 && list.getAdapter().getCount() < count; i++) {
			int total = list.getAdapter().getCount();
			shadowOf(list).getOnScrollListener().onScroll(list, total - 2, 2, total);
			final int before = total;
			TestServer.waitFor(() -> list.getAdapter().getCount() > before);
		}
		assertEquals(count, list.getAdapter().getCount());
	}

	@Test
	public void plainListPagesToTheEndAndGoesHome() throws Exception {
		CListView view = (CListView) open(500, "news");
		// In the CListView layout, child 0 is the button that is clicked later and child 1 is the
		// list.
		final ListView list = (ListView) view.getChildAt(1);
		// The first page holds 5 rows, and paging to 12 takes two scroll passes.
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 5));
		scrollTo(list, 12);
		((Button) view.getChildAt(0)).performClick();
		// The button click leaves the list for the main screen.
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** Page 2 fails with the server down; the next scroll asks for page 2 again. */
	private void failedPageLoadsAgain(int type) throws Exception {
		Object view = open(type, "news");
		// Only types 500 and 502 are handled: a type-500 screen keeps its list as the second
		// child, and any other type is read through MListView.
		final ListView list = type == 500 ? (ListView) ((CListView) view).getChildAt(1) : MListView.getListView((MListView) view);
		// The adapter stays null until the first load completes, so it is checked before its
		// count.
		assertTrue(TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5));
		TestServer.stop();
		// With the server down, this scroll shows row 4 of 5 as the last visible row, which asks
		// for page 2 and makes that request fail.
		shadowOf(list).getOnScrollListener().onScroll(list, 4, 1, 5);
		// Either an alert dialog or a toast counts as the error, so the one helper covers both
		// screen types.
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null || ShadowToast.shownToastCount() > 0));
		TestServer.start();
		// Reaching 10 rows proves that page 2 was requested again after the failure and was not
		// skipped.
		scrollTo(list, 10);
	}

	@Test
	public void plainListLoadsAFailedPageAgain() throws Exception {
		failedPageLoadsAgain(500);
	}

	@Test
	public void memberListLoadsAFailedPageAgain() throws Exception {
		failedPageLoadsAgain(502);
	}

	@Test
	public void fullListPagesToTheEndAndRefreshReloads() throws Exception {
		CListFullView view = (CListFullView) open(501, "news");
		final ListView list = CListFullView.getListView(view);
		assertTrue(TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5));
		scrollTo(list, 12);
		// A refresh drops the pages already loaded and shows only the first 5 rows again.
		activity.refreshCallback.onRefresh();
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 5));
	}

	@Test
	public void fullListShowsTheServersRefusal() throws Exception {
		// The "nothing" list is refused by the server. The full list shows the message both as its
		// single row and in a dialog.
		CListFullView view = (CListFullView) open(501, "nothing");
		final ListView list = CListFullView.getListView(view);
		assertTrue(TestServer.waitFor(() -> list.getAdapter() != null));
		TextView row = (TextView) list.getAdapter().getView(0, null, list);
		assertEquals("This list is not available.", row.getText().toString());
		assertEquals("This list is not available.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void fullListLoadErrorRetries() throws Exception {
		// The server is stopped before the screen opens, so the first load fails and an error
		// dialog appears.
		TestServer.stop();
		CListFullView view = (CListFullView) open(501, "news");
		assertTrue(TestServer.waitForDialog() != null);
		TestServer.start();
		// The positive button retries the load. Idling the main looper then runs the work that the
		// retry posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ListView list = CListFullView.getListView(view);
		assertTrue(TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5));
	}

	@Test
	public void memberListPagesAndOpensAnEntry() throws Exception {
		MListView view = (MListView) open(502, "news");
		final ListView list = MListView.getListView(view);
		assertTrue(TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5));
		scrollTo(list, 12);
		// After all 12 rows are loaded, the list marks itself as being on its last page.
		assertTrue(MListView.getListView(view).isLastPage);
		// Tapping the last row, at index 11, starts an activity carrying that entry's ActionItem.
		list.getAdapter().getView(11, null, list).performClick();
		ActionItem item = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(300, item.actionType);
	}

	@Test
	public void memberListShowsTheServersRefusal() throws Exception {
		open(502, "nothing");
		// The member list reports the refusal as a toast, not as a dialog.
		assertTrue(TestServer.waitFor(() -> "This list is not available.".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void galleryTapRunsTheDefaultAction() throws Exception {
		final CListGalleryView view = (CListGalleryView) open(503, "news");
		// The gallery's items are read directly, because the test does not use an adapter for it;
		// the tap then goes to position 2.
		assertTrue(TestServer.waitFor(() -> CListGalleryView.getItems(view).size() == 5));
		((Gallery) view.getChildAt(0)).performItemClick(null, 2, 2);
		ActionItem item = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(300, item.actionType);
	}
}
