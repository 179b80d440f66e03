/*
 * Robolectric tests of the order review screen, run against TestServer, which is started before
 * each test with a fixed login string and stopped after it. Screens open the way the app opens
 * them: an action item is launched from a plain activity, and the intent it starts is built into a
 * BaseActivity whose base container's first child is the page under test. Pictures are copied into
 * the camera folder so the album picker can list them. A pick comes back through receiveResult,
 * which starts uploads whose results and progress the tests poll. Some tests stop the server part
 * way to see how uploads and submits behave when it cannot be reached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopAlbumView;
import cn.zhui.client3783507.view.WeShopEvaluationView;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
	/**
	 * Both fields are set by open and read by submit, so any test that submits must call open
	 * first.
	 */
	private BaseActivity activity;
	private WeShopEvaluationView page;

	@Before
	public void startServer() throws Exception {
		TestServer.start();
		// The login string is static and some tests clear it, so it is set again before every
		// test.
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	/** A picture in the device's camera folder. */
	private String picture(String name) throws Exception {
		// The parent folders are made first because Files.copy does not create them. Files.copy
		// also throws if the target already exists, so each name can be copied only once per test.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
		file.getParentFile().mkdirs();
		Files.copy(new File("stubs/placeholder.png").toPath(), file.toPath());
		return file.getAbsolutePath();
	}

	/** Opens the review of an order as its action (234) does. */
	private void open(String orderId) {
		// This plain activity only serves to launch from. The review must be started for result,
		// because its intent is read back from the for-result record.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 234;
		item.actionParam = "&OID=" + orderId;
		ActionLauncher.launch(from, item, null);
		activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
		// The cast expects the review view as the container's first child and fails if the action
		// builds any other view.
		page = (WeShopEvaluationView) ((ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
	}

	private WeShopAlbumView album(BaseActivity host) {
		// Uses the same container lookup as open, but on a picker activity.
		return (WeShopAlbumView) ((ViewGroup) host.findViewById(R.id.base_container)).getChildAt(0);
	}

	private void submit(String text) {
		((EditText) page.findViewById(R.id.review_input)).setText(text);
		// performClick runs the submit handler on the test thread, so a local check such as empty
		// text can be asserted at once. Sending finishes later and has to be polled.
		page.findViewById(R.id.review_submit).performClick();
	}

	private static long poolThreads() {
		// Counts live threads named with the "pool-" prefix of the Executors default thread
		// factory, which is how the upload's worker is seen to end.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
	}

	@Test
	public void picksUploadsAndSendsAReview() throws Exception {
		String path = picture("a.png");
		open("3");
		page.findViewById(R.id.review_single_pic).performClick();
		// Tapping the single-picture button starts the album picker for result. Its intent is
		// replayed into a fresh BaseActivity that stands in for the picker.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
		((GridView) picker.findViewById(R.id.album_grid)).performItemClick(null, 1, 1);
		picker.findViewById(R.id.album_done).performClick();
		// The picker finishes with code 50000, and the same code is fed back to the review
		// activity.
		assertEquals(50000, shadowOf(picker).getResultCode());
		// The count is taken before the result is delivered, so the later wait proves the upload's
		// pool thread has ended and the count is back to this level or lower.
		long pools = poolThreads();
		shadowOf(activity).receiveResult(pick, 50000, shadowOf(picker).getResultIntent());
		// Receiving the result fills slot 0 of the image adapter with the picked path before any
		// upload finishes.
		assertEquals(path, WeShopEvaluationView.getImageAdapter(page).getPicItem(0).path);
		assertTrue(TestServer.waitFor(() -> WeShopEvaluationView.getUploadResults(page).size() == 1
				&& WeShopEvaluationView.getImageAdapter(page).getPicItem(0).progress == 100));
		// the upload's pool thread ends with it
		assertTrue(TestServer.waitFor(() -> poolThreads() <= pools));
		// The server gives the first uploaded picture id 1.
		assertEquals(1, WeShopEvaluationView.getUploadResults(page).get(0).pics.get(0).id);
		submit("Fits well");
		// A sent review finishes the activity with code 60235 and shows a "Sent" toast.
		assertTrue(TestServer.waitFor(() -> activity.isFinishing()));
		assertEquals(60235, shadowOf(activity).getResultCode());
		assertEquals("Sent", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void albumTakesOffPicturesAndOpensTheCamera() throws Exception {
		// The cover lists a.png and b.png, both unflagged. The chosen list carries b.png and one
		// entry with an empty path, and the counter then reads 1/9, so only the entry with a path
		// is counted.
		CoverInfo cover = new CoverInfo("Camera");
		for (String name : new String[] { "a.png", "b.png" }) {
			cover.selectedPaths.add(picture(name));
			cover.selectedFlags.add(false);
		}
		ArrayList<EvaluationPicItem> chosen = new ArrayList<EvaluationPicItem>();
		chosen.add(new EvaluationPicItem(1, 1, cover.selectedPaths.get(1)));
		chosen.add(new EvaluationPicItem(3, 0, ""));
		ActionItem item = new ActionItem();
		item.actionType = 200007;
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)
				.putExtra("CoverInfo", cover).putParcelableArrayListExtra("SelectedPics", chosen)).setup().get();
		WeShopAlbumView view = album(picker);
		TextView count = (TextView) picker.findViewById(R.id.album_count);
		assertEquals("1/9", count.getText().toString());
		GridView strip = (GridView) picker.findViewById(R.id.album_strip);
		// Clicking the strip's first thumbnail takes b.png off: the counter drops to 0/9 and its
		// flag at index 1 becomes false.
		WeShopAlbumView.getStripAdapter(view).getView(0, null, strip).performClick();
		assertEquals("0/9", count.getText().toString());
		assertEquals(false, WeShopAlbumView.getSelection(view).selectedFlags.get(1));
		// External storage is marked mounted before the grid's position 0 is clicked, and that
		// click then starts ACTION_IMAGE_CAPTURE.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WeShopAlbumView.getGridAdapter(view).getView(0, null, strip).performClick();
		Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
	}

	@Test
	public void refusesAnEmptyReview() throws Exception {
		open("3");
		// Text made only of spaces counts as empty, so the review_empty toast appears.
		submit("  ");
		assertEquals(activity.getString(R.string.review_empty), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsTheServersRefusal() throws Exception {
		// The server refuses a review for order 1 and the page shows its message in a dialog.
		open("1");
		submit("Good");
		assertTrue(TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null));
		assertEquals("This order can't be reviewed.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
	}

	/** A failed upload adds no result and leaves its picture deletable; the review is still sent. */
	@Test
	public void aFailedUploadThenSubmit() throws Exception {
		open("3");
		ArrayList<EvaluationPicItem> chosen = new ArrayList<EvaluationPicItem>();
		chosen.add(new EvaluationPicItem(1, 0, picture("a.png")));
		chosen.add(new EvaluationPicItem(3, 0, ""));
		// The server is stopped after open, so the page has loaded but the upload started by the
		// result cannot reach the server.
		TestServer.stop();
		// The chosen list is delivered as if it came from the picker with code 50000, so no picker
		// screen is built.
		shadowOf(activity).receiveResult(new Intent(activity, BaseActivity.class), 50000,
				new Intent().putParcelableArrayListExtra("SelectedPics", chosen));
		// A failed upload sets hasDelete to 1 on its picture.
		assertTrue(TestServer.waitFor(() -> WeShopEvaluationView.getImageAdapter(page).getPicItem(0).hasDelete == 1));
		// The server is restarted before submitting, so the review itself is sent.
		TestServer.start();
		submit("Fits well");
		assertTrue(TestServer.waitFor(() -> activity.isFinishing()));
		// After the review is sent there is still no upload result, and the picture's progress has
		// stayed at 0.
		assertEquals(0, WeShopEvaluationView.getUploadResults(page).size());
		assertEquals(0, WeShopEvaluationView.getImageAdapter(page).getPicItem(0).progress);
	}
}
