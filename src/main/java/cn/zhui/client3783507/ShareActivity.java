package cn.zhui.client3783507;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;

/** Hands the title and the item's link (its sourceId) to Android's share, then closes. */
public class ShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		String title = getIntent().getStringExtra("Title");
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title)
				.putExtra(Intent.EXTRA_TEXT, title + " " + item.sourceId);
		startActivity(Intent.createChooser(send, title));
		// Closes at once; the chooser runs as its own activity.
		finish();
	}
}
