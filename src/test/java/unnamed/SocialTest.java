/*
 * Robolectric tests of the comment, approval, feed and message screens, run against TestServer
 * with a fixed login. open launches an action from a plain activity, builds the started intent
 * into a BaseActivity, and finds the list either by id or as the first child of the page. The
 * activity and list are kept in fields for the helpers. count leaves out footer views, so it gives
 * the number of loaded items even while a load-more footer is showing. Paging is driven by
 * scroll-listener calls and setSelection, reloads by activity results and refresh callbacks, and
 * failures by clearing the login string or stopping the server.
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	/**
	 * Both fields are set by open and read by every helper, so each test calls open first.
	 */
	private BaseActivity activity;
	private ListView list;

	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	/** Opens the screen of the action in the host, as ActionLauncher does; list is its list. */
	private void open(int type, String param, int listId) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(home, item, null);
		final Intent[] next = new Intent[1];
		assertTrue(TestServer.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null));
		activity = Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
		View content = ((ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
		// A listId of 0 means the page itself is a ViewGroup whose first child is the list, as it
		// is for the feed.
		list = listId == 0 ? (ListView) ((ViewGroup) content).getChildAt(0) : (ListView) content.findViewById(listId);
	}

	private int count() {
		// With no adapter the count is 0. Footers are subtracted: the feed's first page has an
		// adapter count of 21 with one footer, which gives 20.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private CommentItem item(int position) {
		return (CommentItem) list.getAdapter().getItem(position);
	}

	private void send(int inputId, String text, int buttonId) {
		((TextView) activity.findViewById(inputId)).setText(text);
		activity.findViewById(buttonId).performClick();
	}

	@Test
	public void commentIsPostedAndAvatarOpensPage() throws Exception {
		open(221, "&ItemID=1&ParentID=0", R.id.comment_list);
		assertTrue(TestServer.waitFor(() -> count() == 2));
		// Empty text shows the comment_empty toast. A posted comment is added at the top, position
		// 0.
		send(R.id.comment_input, "", R.id.comment_send);
		assertEquals(activity.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast());
		send(R.id.comment_input, "Looks good", R.id.comment_send);
		assertTrue(TestServer.waitFor(() -> count() == 3));
		assertEquals("Looks good", ((CommentItem) list.getAdapter().getItem(0)).content);
		// The avatar on row 2 opens its author's personal centre with &hpUid=2.
		list.getAdapter().getView(2, null, list).findViewById(R.id.comment_header_user_avatar).performClick();
		ActionItem next = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("&hpUid=2", next.actionParam);
		// The switch reloads the list, which then holds two comments, the second by user 1.
		activity.findViewById(R.id.comment_switch).performClick();
		assertTrue(TestServer.waitFor(() -> count() == 2 && item(1).userId == 1));
	}

	@Test
	public void failedSwitchClosesItsDialog() throws Exception {
		open(221, "&ItemID=1&ParentID=0", R.id.comment_list);
		assertTrue(TestServer.waitFor(() -> count() == 2));
		// With the login string cleared, the switch request fails. The loading dialog it opened
		// must end up dismissed, and the two comments stay.
		ApiConfig.loginString = "";
		activity.findViewById(R.id.comment_switch).performClick();
		assertTrue(TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()));
		assertEquals(2, count());
	}

	@Test
	public void replyKeepsOnePrefix() throws Exception {
		open(221, "&ItemID=1&ParentID=0", R.id.comment_list);
		assertTrue(TestServer.waitFor(() -> count() == 2));
		// Tapping reply on row 1 fills the input with a prefix. The text is appended after it, and
		// the post carries the prefix only once, as "@Web:thanks".
		list.getAdapter().getView(1, null, list).findViewById(R.id.comment_reply).performClick();
		((TextView) activity.findViewById(R.id.comment_input)).append("thanks");
		activity.findViewById(R.id.comment_send).performClick();
		assertTrue(TestServer.waitFor(() -> count() == 3));
		assertEquals("@Web:thanks", item(0).content);
	}

	private void scrollToEnd() {
		// Reporting the last two items as visible (first = count - 2, visible 2, total = count)
		// marks the end of the list and loads the next page.
		shadowOf(list).getOnScrollListener().onScroll(list, count() - 2, 2, count());
	}

	/** The comments waiting for approval, with notes more of them, once the first page shows. */
	private void openApprovals(int notes) throws Exception {
		for (int i = 0; i < notes; i++) {
			// Each note adds one comment waiting for approval, on top of the two the server
			// already holds. With 41 notes that makes pages of 20, 20 and 3, 43 in all.
			ApiClient.postMessage(RuntimeEnvironment.getApplication(), 1, "Note " + i, 0, 0, 0, "", "");
		}
		open(222, "&ItemID=1", R.id.comment_list);
		assertTrue(TestServer.waitFor(() -> count() == 20));
	}

	@Test
	public void failedReloadKeepsTheCommentsAndTheirPage() throws Exception {
		openApprovals(41);
		scrollToEnd();
		assertTrue(TestServer.waitFor(() -> count() == 40));
		ApiConfig.loginString = "";
		// A reload by result code 60234 with the login cleared fails. The 40 loaded comments stay,
		// and once the login is restored a scroll still loads the last 3, so the paging position
		// was kept.
		shadowOf(activity).callOnActivityResult(60234, 222, null);
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(40, count());
		ApiConfig.loginString = "demo-login";
		scrollToEnd();
		assertTrue(TestServer.waitFor(() -> count() == 43));
		// A successful reload goes back to the first 20. Scrolling then loads page two again, so
		// paging was reset even though the last page had been reached.
		shadowOf(activity).callOnActivityResult(60234, 222, null);
		assertTrue(TestServer.waitFor(() -> count() == 20));
		// a good reload after the last page was loaded pages on again
		scrollToEnd();
		assertTrue(TestServer.waitFor(() -> count() == 40));
	}

	@Test
	public void approvalCountsAndPasses() throws Exception {
		open(222, "&ItemID=1", R.id.comment_list);
		// getChildCount counts the rows laid out, two here because the server holds two comments.
		assertTrue(TestServer.waitFor(() -> list.getChildCount() == 2));
		View row = list.getChildAt(0);
		// Clicking the reply container sends an approval, and the counter text then ends in " 1".
		// A second click gets the server's already-approved toast.
		row.findViewById(R.id.comment_reply_container).performClick();
		TextView approvals = (TextView) row.findViewById(R.id.comment_reply_count);
		assertTrue(TestServer.waitFor(() -> approvals.getText().toString().endsWith(" 1")));
		row.findViewById(R.id.comment_reply_container).performClick();
		assertTrue(TestServer.waitFor(() -> "You have approved this already.".equals(ShadowToast.getTextOfLatestToast())));
		CommentItem before = item(0);
		// The reload brings new item objects, checked by identity, with approveCount 1 taken from
		// the server.
		shadowOf(activity).callOnActivityResult(60234, 222, null);
		assertTrue(TestServer.waitFor(() -> item(0) != before && item(0).approveCount == 1));
		// Passing the approval takes the comment off the list, leaving 1.
		list.getChildAt(0).findViewById(R.id.comment_approval).performClick();
		assertTrue(TestServer.waitFor(() -> count() == 1));
	}

	@Test
	public void approvalOfflineAndOfARowOffScreen() throws Exception {
		openApprovals(18);
		// Row 0's view is kept so it can be clicked after it has scrolled off screen.
		View first = list.getAdapter().getView(0, null, list);
		// offline, an approval is not sent and opens no loading dialog
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		first.findViewById(R.id.comment_reply_container).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ShadowDialog.getLatestDialog());
		// a comment passed once its row has scrolled off screen leaves the list
		list.setSelection(15);
		assertTrue(TestServer.waitFor(() -> list.getFirstVisiblePosition() > 0));
		first.findViewById(R.id.comment_approval).performClick();
		assertTrue(TestServer.waitFor(() -> count() == 19));
	}

	@Test
	public void feedFailuresEndLoading() throws Exception {
		open(243, "", 0);
		TestServer.stop();
		// With the server stopped, the refresh shows one toast. Scrolling to row 19 then tries the
		// next page and shows a second, error_load toast.
		activity.refreshCallback.onRefresh();
		assertTrue(TestServer.waitFor(() -> ShadowToast.shownToastCount() == 1));
		list.setSelection(19);
		assertTrue(TestServer.waitFor(() -> ShadowToast.shownToastCount() == 2));
		assertEquals(activity.getString(R.string.error_load), ShadowToast.getTextOfLatestToast());
		TestServer.start();
		// Scrolling up and back down after the restart retries the page, so a failed load must
		// leave paging free; 23 items then show.
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		list.setSelection(19);
		assertTrue(TestServer.waitFor(() -> count() == 23));
	}

	@Test
	public void feedPagesAndRefreshes() throws Exception {
		open(243, "", 0);
		assertEquals(20, count());
		// One footer shows while more can load. It is removed after the last page (23 items) and
		// comes back when the refresh resets the list to 20.
		assertEquals(1, list.getFooterViewsCount());
		list.setSelection(19);
		assertTrue(TestServer.waitFor(() -> count() == 23));
		assertEquals(0, list.getFooterViewsCount());
		activity.refreshCallback.onRefresh();
		assertTrue(TestServer.waitFor(() -> count() == 20));
		assertEquals(1, list.getFooterViewsCount());
	}

	@Test
	public void messagesLoadOlderPagesAndSend() throws Exception {
		open(240, "&toUID=2", R.id.message_list);
		assertTrue(TestServer.waitFor(() -> count() >= 20));
		// Scrolling to the top loads older messages, 25 in all. The wait's result is ignored
		// because the next line asserts the count.
		list.setSelection(0);
		TestServer.waitFor(() -> count() == 25);
		assertEquals(25, count());
		// A blank message is not added. "See you" becomes item 26, at the end of the list
		// (position 25).
		send(R.id.message_input, " ", R.id.message_send);
		send(R.id.message_input, "See you", R.id.message_send);
		assertTrue(TestServer.waitFor(() -> count() == 26));
		assertEquals("See you", ((MessageItem) list.getAdapter().getItem(25)).content);
	}

	@Test
	public void failedSendShowsServerMessage() throws Exception {
		open(240, "&toUID=2", R.id.message_list);
		assertTrue(TestServer.waitFor(() -> count() >= 20));
		// With no login, the send fails with the server's message in a dialog, and the text stays
		// in the input.
		ApiConfig.loginString = "";
		send(R.id.message_input, "Hello", R.id.message_send);
		assertTrue(TestServer.waitForDialog() != null);
		assertEquals("Hello", ((TextView) activity.findViewById(R.id.message_input)).getText().toString());
	}
}
