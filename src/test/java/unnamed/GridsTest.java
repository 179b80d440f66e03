/*
 * Tests the two category-grid list views under Robolectric, against a test server. open() builds a
 * BaseActivity from an intent carrying an ActionItem with the given action type and list id, and
 * returns the first view in the base container. Grid contents load asynchronously, and the grid's
 * adapter class changes between the category entries and an item page. waitForCells therefore
 * waits for both the adapter class and the cell count. The error tests stop the server before
 * opening to force a failed load, then start it again before pressing retry.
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

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.CListGridImgTxtView;
import cn.zhui.client3783507.view.CListGridView;

@RunWith(RobolectricTestRunner.class)
public class GridsTest {
	private BaseActivity activity;

	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	private View open(int type, String list) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = "&ListID=" + list;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
		activity = Robolectric.buildActivity(BaseActivity.class, intent.putExtra("ActionItem", item)).setup().get();
		return ((ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
	}

	/**
	 * Both the adapter class and the count are checked, because a category switch replaces the
	 * adapter and the old one might already have a matching count.
	 */
	private void waitForCells(final GridView grid, final Class<?> adapter, final int count) throws Exception {
		assertTrue(TestServer.waitFor(() -> grid.getAdapter() != null
				&& adapter.isInstance(grid.getAdapter()) && grid.getAdapter().getCount() == count));
	}

	private void scrollToEnd(GridView grid) {
		int total = grid.getAdapter().getCount();
		// Reports the last two cells as visible, as a scroll to the end would. In the tests below,
		// this takes a grid from 6 cells to 8.
		shadowOf(grid).getOnScrollListener().onScroll(grid, total - 2, 2, total);
	}

	private ActionItem startedAction() {
		return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	@Test
	public void gridOpensCategoriesLoadsMoreAndOpensItems() throws Exception {
		CListGridView view = (CListGridView) open(504, "goods");
		GridView grid = CListGridView.getGridView(view);
		waitForCells(grid, CListGridEntryAdapter.class, 2);
		// Clicking the first category entry replaces the entry adapter with an item adapter
		// showing a first page of six items.
		grid.getAdapter().getView(0, null, grid).performClick();
		waitForCells(grid, GridImageAdapter.class, 6);
		scrollToEnd(grid);
		waitForCells(grid, GridImageAdapter.class, 8);
		grid.getAdapter().getView(7, null, grid).performClick();
		assertEquals(300, startedAction().actionType);
		// Cell 0 asks for a choice in a dialog. Its item 1 starts action 301 instead of the 300
		// that cell 7 started.
		grid.getAdapter().getView(0, null, grid).performClick();
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(choice).clickOnItem(1);
		assertEquals(301, startedAction().actionType);
		// the second category from the text list
		ListAdapter categories = ((ListView) view.getChildAt(0)).getAdapter();
		categories.getView(1, null, view).findViewById(0x7f0a0055).performClick();
		waitForCells(grid, GridImageAdapter.class, 6);
		assertEquals("Tea", ((TextView) categories.getView(1, null, view).findViewById(0x7f0a0055)).getText().toString());
		// After the second category is tapped, its label reads Tea and index 1 is the selected
		// one.
		assertEquals(1, CListGridView.getSelectedIndex(view));
	}

	@Test
	public void gridLoadErrorRetries() throws Exception {
		// Stopping the server first makes the initial load fail and show a dialog. The server is
		// started again before the positive button retries.
		TestServer.stop();
		CListGridView view = (CListGridView) open(504, "goods");
		assertTrue(TestServer.waitForDialog() != null);
		TestServer.start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the retry's posted work on the main looper before waiting for the two entries.
		shadowOf(Looper.getMainLooper()).idle();
		waitForCells(CListGridView.getGridView(view), CListGridEntryAdapter.class, 2);
	}

	@Test
	public void gridRefusalOffersRetry() throws Exception {
		// The list "nothing" is refused by the server. The refusal text becomes the dialog's
		// title, and its first item is Retry.
		open(504, "nothing");
		assertTrue(TestServer.waitForDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("This list is not available.", shadowOf(dialog).getTitle());
		assertEquals("Retry", shadowOf(dialog).getItems()[0]);
	}

	@Test
	public void tabsSwitchCategoryAndPagesLoadOnScroll() throws Exception {
		CListGridImgTxtView view = (CListGridImgTxtView) open(505, "goods");
		final GridView grid = CListGridImgTxtView.getGridView(view);
		waitForCells(grid, ImageItemAdapter.class, 2);
		// a category picture opens its category
		grid.getAdapter().getView(1, null, grid).performClick();
		waitForCells(grid, GridItemAdapter.class, 6);
		GridView tabs = (GridView) view.getChildAt(0);
		// Tapping tab 0 selects index 0 and loads that tab's own first page of six.
		tabs.getAdapter().getView(0, null, tabs).findViewById(0x7f0a0055).performClick();
		assertEquals(0, CListGridImgTxtView.getSelectedTab(view));
		waitForCells(grid, GridItemAdapter.class, 6);
		View card = grid.getAdapter().getView(1, null, grid);
		// Card 1 shows its price with the currency sign and two decimals.
		assertEquals("¥3.50", ((TextView) card.findViewById(R.id.price)).getText().toString());
		scrollToEnd(grid);
		waitForCells(grid, GridItemAdapter.class, 8);
		grid.getAdapter().getView(7, null, grid).performClick();
		assertEquals(300, startedAction().actionType);
		// refresh loads page 1 of the tab again
		activity.refreshCallback.onRefresh();
		waitForCells(grid, GridItemAdapter.class, 6);
	}

	@Test
	public void imageTextGridLoadErrorRetries() throws Exception {
		TestServer.stop();
		CListGridImgTxtView view = (CListGridImgTxtView) open(505, "goods");
		assertTrue(TestServer.waitForDialog() != null);
		TestServer.start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		waitForCells(CListGridImgTxtView.getGridView(view), ImageItemAdapter.class, 2);
	}
}
