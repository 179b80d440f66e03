/*
 * Shows one receiver address taken from the intent's "ReceiverInfo" extra. The confirm and edit
 * buttons go to listener classes that reach the activity, loading dialog, handler and address
 * through the static accessors. When the form returns request 60234 with 10001, the view swaps in
 * the changed address, shows it again and sets 10001 as this screen's result. showInfo is the only
 * place the fields are written to the layout.
 */
package cn.zhui.client3783507.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActivityResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverDetailConfirmClickListener;
import unnamed.ReceiverDetailEditClickListener;
import unnamed.ReceiverInfo;

/**
 * One receiver address (type 200004): it can be made the default (10003) or edited in the
 * address form (213).
 */
public class WeShopReceiverAddressDetailView extends FrameLayout {
	private final BaseActivity activity;
	private final LoadingDialog loadingDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Replaced by the form's result after an edit; the accessor always hands out the current one.
	 */
	private ReceiverInfo receiverInfo;

	public WeShopReceiverAddressDetailView(final BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.receiver_address_detail, this);
		// A missing extra leaves this null, and showInfo throws at the end of the constructor.
		receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
		findViewById(R.id.receiver_detail_confirm).setOnClickListener(
				new ReceiverDetailConfirmClickListener(this));
		findViewById(R.id.receiver_detail_edit).setOnClickListener(
				new ReceiverDetailEditClickListener(this));
		activity.setActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// the form saved the changes: show them, and tell the list to reload
				if (requestCode == 60234 && resultCode == 10001) {
					receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
					showInfo();
					// Set here, so the screen that opened this one learns of the edit even if the
					// user only goes back.
					activity.setResult(10001);
				}
			}
		});
		showInfo();
	}

	private void showInfo() {
		((TextView) findViewById(R.id.receiver_detail_name)).setText(receiverInfo.name);
		((TextView) findViewById(R.id.receiver_detail_mobile)).setText(receiverInfo.mobileNumber);
		((TextView) findViewById(R.id.receiver_detail_address)).setText(receiverInfo.fullAddress);
		((TextView) findViewById(R.id.receiver_detail_postcode)).setText(receiverInfo.postCode);
		// The default badge is shown only for the default address and is hidden otherwise.
		findViewById(R.id.receiver_detail_default).setVisibility(
				receiverInfo.isDefault ? VISIBLE : GONE);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
		return view.loadingDialog;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}
}
