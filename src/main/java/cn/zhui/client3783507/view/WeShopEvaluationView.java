/*
 * Lets the user write a text about an order and pick pictures for it, with a live count of
 * characters left, a picker fed by picture folders on the device and a submit button. The
 * constructor wires the input watcher, the picture and submit listeners, the activity result
 * listener and a resume callback, and loadData fills coverList from folders on disk. Listeners and
 * tasks reach the lists and widgets through public static accessors taking the view first. The
 * text together with uploadResults decides whether there is anything to submit.
 */
package cn.zhui.client3783507.view;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionItem;
import unnamed.CommentLengthWatcher;
import unnamed.CoverInfo;
import unnamed.EvaluationDismissDialogListener;
import unnamed.EvaluationImageAdapter;
import unnamed.EvaluationLoader;
import unnamed.EvaluationPicItem;
import unnamed.EvaluationSubmitClickListener;
import unnamed.PicSelectClickListener;
import unnamed.PicSelectResultListener;
import unnamed.UploadResult;

/**
 * Reviews an order (234, "&OID=" in actionParam): a text of up to 140 characters and pictures of
 * the device, each uploaded to the photo host once picked. Closes with 60235 once sent.
 */
public class WeShopEvaluationView extends FrameLayout {
	private final BaseActivity activity;
	private final ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final InputMethodManager inputManager;
	private final EditText inputView;
	private final TextView countView;
	private final View singlePicView, bottomLayout;
	private final GridView picGrid;
	private EvaluationImageAdapter imageAdapter;
	/**
	 * Not final, unlike the other lists: setSelectedPics can replace the whole list, after which a
	 * reference taken earlier from getSelectedPics still points to the old one.
	 */
	private ArrayList<EvaluationPicItem> selectedPics = new ArrayList<EvaluationPicItem>();
	private final ArrayList<CoverInfo> coverList = new ArrayList<CoverInfo>();
	/**
	 * isReadyToSubmit treats any entry here as enough to send, even with empty text.
	 */
	private final ArrayList<UploadResult> uploadResults = new ArrayList<UploadResult>();
	/** The folder whose picture folders the picker offers. */
	private final String loadParam;

	public WeShopEvaluationView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		actionItem = activity.actionItem;
		LayoutInflater.from(activity).inflate(R.layout.review, this);
		activity.setTitle(R.string.review_title);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputView = (EditText) findViewById(R.id.review_input);
		countView = (TextView) findViewById(R.id.review_count);
		singlePicView = findViewById(R.id.review_single_pic);
		picGrid = (GridView) findViewById(R.id.review_pic_grid);
		bottomLayout = findViewById(R.id.review_bottom);
		// The "#" in the string becomes 140, the count of characters left while the input is
		// empty.
		countView.setText(activity.getString(R.string.review_chars_left).replace("#", "140"));
		inputView.addTextChangedListener(new CommentLengthWatcher(this));
		// the list ends with the "add picture" entry
		selectedPics.add(new EvaluationPicItem(3, 0, ""));
		singlePicView.setOnClickListener(new PicSelectClickListener(this));
		findViewById(R.id.review_submit).setOnClickListener(new EvaluationSubmitClickListener(this, actionItem));
		activity.setActivityResultListener(new PicSelectResultListener(this));
		// Absolute path of the shared camera picture folder on external storage; getLoadParam
		// hands it out for calls to loadData.
		loadParam = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
		// the folders are read again whenever the screen comes back
		activity.resumeCallback = new EvaluationLoader(this);
	}

	/** Reads the picture folders: dir itself and the folders in it that hold pictures. */
	public static void loadData(WeShopEvaluationView view, String dir) {
		// Cleared first, so each call replaces the folder list instead of adding to it.
		view.coverList.clear();
		ArrayList<File> folders = new ArrayList<File>();
		// dir itself comes first, then only its direct subfolders; deeper folders are not
		// searched.
		folders.add(new File(dir));
		File[] inside = new File(dir).listFiles();
		// listFiles gives null when dir is missing or not a folder, leaving only dir itself, whose
		// list() is then null too, so no cover is added.
		for (int i = 0; inside != null && i < inside.length; i++) {
			if (inside[i].isDirectory()) {
				folders.add(inside[i]);
			}
		}
		for (File folder : folders) {
			CoverInfo cover = new CoverInfo(folder.getName());
			String[] names = folder.list();
			// Sorts in place in String order, so capitalised names come first, e.g. "B.jpg" before
			// "a.jpg"; a null listing sorts a throwaway empty array.
			Arrays.sort(names == null ? new String[0] : names);
			for (int i = 0; names != null && i < names.length; i++) {
				// The whole lower-cased name must match: "IMG_01.JPG" and "x.jpeg" pass, "x.gif"
				// and "x.png.bak" do not.
				if (names[i].toLowerCase().matches(".*\\.(jpe?g|png)")) {
					cover.selectedPaths.add(new File(folder, names[i]).getAbsolutePath());
					// One false flag per path keeps both lists the same length, so index i in each
					// names the same picture.
					cover.selectedFlags.add(false);
				}
			}
			// Folders without any picture are left out.
			if (cover.selectedPaths.size() > 0) {
				view.coverList.add(cover);
			}
		}
	}

	/** Shows a message with an OK button. */
	public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.note_title).setMessage(message)
				.setPositiveButton(R.string.ok, new EvaluationDismissDialogListener(view)).show();
	}

	/** Something to send: a text or an uploaded picture. */
	public static boolean isReadyToSubmit(WeShopEvaluationView view) {
		// Whitespace alone does not count: "  " with no uploads gives false.
		return view.inputView.getText().toString().trim().length() > 0 || view.uploadResults.size() > 0;
	}

	/** The file of the chosen picture id. */
	public static String getPicPath(WeShopEvaluationView view, long id) {
		for (EvaluationPicItem item : view.selectedPics) {
			if (item.type == 1 && item.id == id) {
				return item.path;
			}
		}
		return null;
	}

	public static String getOrderParams(WeShopEvaluationView view) {
		// The action's parameter string as given, with no parsing here.
		return view.actionItem.actionParam;
	}

	public static String getLoadParam(WeShopEvaluationView view) {
		return view.loadParam;
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.handler;
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView view) {
		return view.inputManager;
	}

	public static EditText getInputView(WeShopEvaluationView view) {
		return view.inputView;
	}

	public static TextView getCountView(WeShopEvaluationView view) {
		return view.countView;
	}

	public static View getSinglePicView(WeShopEvaluationView view) {
		return view.singlePicView;
	}

	public static GridView getPicGrid(WeShopEvaluationView view) {
		return view.picGrid;
	}

	public static View getBottomLayout(WeShopEvaluationView view) {
		return view.bottomLayout;
	}

	public static EvaluationImageAdapter getImageAdapter(WeShopEvaluationView view) {
		return view.imageAdapter;
	}

	public static void setImageAdapter(WeShopEvaluationView view, EvaluationImageAdapter adapter) {
		view.imageAdapter = adapter;
	}

	public static ArrayList<EvaluationPicItem> getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList<EvaluationPicItem> pics) {
		view.selectedPics = pics;
	}

	public static ArrayList<CoverInfo> getCoverList(WeShopEvaluationView view) {
		return view.coverList;
	}

	public static ArrayList<UploadResult> getUploadResults(WeShopEvaluationView view) {
		return view.uploadResults;
	}
}
