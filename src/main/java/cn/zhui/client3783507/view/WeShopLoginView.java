/*
 * Builds a phone-and-code login form from a layout and hands each of its four buttons a listener
 * that receives this view. Those listeners reach the inputs, the send button, the activity and a
 * main-thread handler through the static accessors. showMessage shows a one-button dialog.
 */
package cn.zhui.client3783507.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.EmptyDialogClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.PrimaryLinkClickListener;
import unnamed.SecondaryLinkClickListener;
import unnamed.SendCodeClickListener;

/** Login by phone: a code is sent to the number, then phone and code log in. */
public class WeShopLoginView extends FrameLayout {
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	private Button sendCodeButton;
	/**
	 * Bound to the main looper, so runnables posted from any thread run on the UI thread.
	 */
	private Handler postHandler = new Handler(Looper.getMainLooper());

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.phone_login, this);
		phoneInput = (EditText) findViewById(R.id.login_phone);
		codeInput = (EditText) findViewById(R.id.login_code);
		sendCodeButton = (Button) findViewById(R.id.login_send);
		// Only the send button is kept in a field and exposed; the submit and the two link buttons
		// are reached just once, through findViewById here.
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.login_submit).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.login_link1).setOnClickListener(new PrimaryLinkClickListener(this));
		findViewById(R.id.login_link2).setOnClickListener(new SecondaryLinkClickListener(this));
	}

	/** A message with an OK button that only closes it. */
	public static void showMessage(WeShopLoginView view, Activity activity, String message) {
		// The dialog's context is the activity passed in, not the one stored in the view.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.ok, new EmptyDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static Handler getPostHandler(WeShopLoginView view) {
		return view.postHandler;
	}

	/**
	 * Looks the service up from the stored activity on every call; the cast holds because
	 * INPUT_METHOD_SERVICE yields an InputMethodManager.
	 */
	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
