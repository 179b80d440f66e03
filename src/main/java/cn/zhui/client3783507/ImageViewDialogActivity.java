package cn.zhui.client3783507;

import android.app.Activity;
import android.os.Bundle;

import unnamed.OpenViewerClickListener;

/** A small dialog offering to open a picture ("SourceID") in the full viewer. */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_view_dialog);
		// This is null when the extra is absent. The listener reads it through getSourceId.
		sourceId = getIntent().getStringExtra("SourceID");
		findViewById(R.id.image_dialog_open).setOnClickListener(new OpenViewerClickListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity a) {
		return a.sourceId;
	}
}
