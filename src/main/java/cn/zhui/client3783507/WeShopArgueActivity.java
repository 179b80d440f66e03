/*
 * Builds the refund form from the argue layout and keeps the order, the message field and a
 * progress dialog in fields that the listeners reach through the static getters. Submitting and
 * closing are left to ArgueSubmitListener and ArgueCloseClickListener.
 */
package cn.zhui.client3783507;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueCloseClickListener;
import unnamed.ArgueSubmitListener;

/** Asks a refund of an order (type 237, "&OID=" in the ActionItem extra) with a message; closes with 60235. */
public class WeShopArgueActivity extends Activity {
	private ActionItem order;
	private EditText messageInput;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.argue);
		// Null when the intent carries no "ActionItem" extra.
		order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		messageInput = (EditText) findViewById(R.id.argue_message);
		// Created once here with its sending message; other code shows and dismisses it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.argue_sending));
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitListener(this));
		findViewById(R.id.argue_close).setOnClickListener(new ArgueCloseClickListener(this));
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	public static ActionItem getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}
}
