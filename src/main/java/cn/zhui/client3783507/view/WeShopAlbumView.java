/*
 * Lets the user pick pictures from one folder and take new ones with the camera. The constructor
 * reads the list of chosen items and the folder from the intent, marks each folder path as
 * selected when some chosen item has the same path, and connects two grids through adapters that
 * take this view. It also registers for activity results. A camera result adds the new path to the
 * folder and to the chosen list, then refreshes the view. The done button hands back the chosen
 * list with result code 50000 and closes the activity.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumFolderAdapter;
import unnamed.CoverInfo;
import unnamed.EvaluationPicItem;
import unnamed.ImageGridAdapter;

/**
 * The picture picker (200007): the pictures of the folder "CoverInfo" with a camera button, and the
 * chosen ones ("SelectedPics", ending with the "add" entry). Done returns them with 50000.
 */
public class WeShopAlbumView extends FrameLayout implements View.OnClickListener, ActivityResultListener {
	private final BaseActivity activity;
	/**
	 * The chosen list from the intent; camera pictures are inserted before its last element, so
	 * that element always stays last.
	 */
	private final ArrayList<EvaluationPicItem> images;
	/**
	 * selectedPaths and selectedFlags are parallel lists: index i of each describes the same
	 * picture, and both grow together on a camera result.
	 */
	private final CoverInfo selection;
	private String cameraPath;
	private int imageCount;
	private final TextView countText;
	private final View hintView;
	private final Animation hintAnimation = new AlphaAnimation(0.2F, 1F);
	private final AlbumFolderAdapter gridAdapter;
	private final ImageGridAdapter stripAdapter;

	public WeShopAlbumView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.album, this);
		images = intent.getParcelableArrayListExtra("SelectedPics");
		selection = (CoverInfo) intent.getSerializableExtra("CoverInfo");
		// the pictures chosen before are checked
		for (int i = 0; i < selection.selectedPaths.size(); i++) {
			boolean chosen = false;
			for (EvaluationPicItem item : images) {
				// The OR keeps a flag true once any chosen item matches; the scan still runs over
				// every item.
				chosen |= selection.selectedPaths.get(i).equals(item.path);
			}
			// set needs selectedFlags to already hold at least as many entries as selectedPaths,
			// or it throws IndexOutOfBoundsException.
			selection.selectedFlags.set(i, chosen);
		}
		countText = (TextView) findViewById(R.id.album_count);
		hintView = findViewById(R.id.album_hint);
		// This only configures a 600 ms fade from 0.2 to full opacity; whoever takes it through
		// getHintAnimation starts it.
		hintAnimation.setDuration(600);
		gridAdapter = new AlbumFolderAdapter(this);
		GridView grid = (GridView) findViewById(R.id.album_grid);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(gridAdapter);
		stripAdapter = new ImageGridAdapter(this);
		((GridView) findViewById(R.id.album_strip)).setAdapter(stripAdapter);
		findViewById(R.id.album_done).setOnClickListener(this);
		// Results come back through this listener; request code 50001 is the camera case handled
		// in onActivityResult.
		activity.setActivityResultListener(this);
		showCount(this);
	}

	/** Done: the chosen pictures go back. */
	@Override
	public void onClick(View v) {
		// 50000 is not RESULT_OK, so the caller has to test for this exact code.
		activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", images));
		activity.finish();
	}

	/** The camera's picture joins the folder's, checked. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
			// cameraPath must have been set through setCameraPath before the camera was started,
			// or a null path is added here.
			selection.selectedPaths.add(cameraPath);
			selection.selectedFlags.add(true);
			// Example: with images of size 3, the new item goes in at index 2 and the last element
			// moves to index 3; its second argument is the new path's index in selectedPaths.
			images.add(images.size() - 1, new EvaluationPicItem(1, selection.selectedPaths.size() - 1, cameraPath));
			showCount(this);
		}
	}

	/** Shows how many pictures are chosen and redraws both grids. */
	public static void showCount(WeShopAlbumView view) {
		// The count is whatever the strip adapter reports; the text "/9" is only displayed, and
		// nothing here enforces that limit.
		view.imageCount = view.stripAdapter.getCount();
		view.countText.setText(view.imageCount + "/9");
		view.gridAdapter.notifyDataSetChanged();
		view.stripAdapter.notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static ArrayList getImages(WeShopAlbumView view) {
		return view.images;
	}

	public static CoverInfo getSelection(WeShopAlbumView view) {
		return view.selection;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static void setImageCount(WeShopAlbumView view, int count) {
		view.imageCount = count;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static View getHintView(WeShopAlbumView view) {
		return view.hintView;
	}

	public static Animation getHintAnimation(WeShopAlbumView view) {
		return view.hintAnimation;
	}

	public static AlbumFolderAdapter getGridAdapter(WeShopAlbumView view) {
		return view.gridAdapter;
	}

	public static ImageGridAdapter getStripAdapter(WeShopAlbumView view) {
		return view.stripAdapter;
	}
}
