package cn.zhui.client3783507.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client3783507.BaseActivity;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.DefaultReceiver;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;

/**
 * The user's receiver addresses (type 210). Picking one returns it with 10002; its edit button
 * opens the address's detail, after which the list is loaded again.
 */
public class WeShopReceiverAddressMgtView extends FrameLayout {
	private final BaseActivity activity;
	private final ListView listView;
	private final LoadingDialog progressDialog;
	/**
	 * Results of the background load are posted here so the list and its adapter are only touched
	 * on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private DefaultReceiver addressData;

	public WeShopReceiverAddressMgtView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		listView = new ListView(activity);
		addView(listView);
		// This replaces the activity's listener; only request 60234 with result 10001 or 10003
		// reloads, and every other result is ignored.
		activity.setActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// the detail changed an address (10001) or made one the default (10003)
				if (requestCode == 60234 && (resultCode == 10001 || resultCode == 10003)) {
					load();
				}
			}
		});
		// the caller may hand over the list it loaded already
		DefaultReceiver data = (DefaultReceiver) intent.getSerializableExtra("ReceiverInfo");
		if (data != null) {
			show(data);
		} else {
			load();
		}
	}

	private void show(DefaultReceiver data) {
		// The adapter gets only this view and the activity, so the list must be in addressData
		// before the adapter is built.
		addressData = data;
		listView.setAdapter(new ReceiverAddressAdapter(this, activity));
	}

	/** Loads the addresses in the background. */
	private void load() {
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					final DefaultReceiver data = ApiClient.fetchDefaultReceiver(activity);
					handler.post(new Runnable() {
						public void run() {
							if (data.status.success) {
								show(data);
							} else {
								ActionLauncher.showError(activity, data.status.message, data.status);
							}
						}
					});
				} catch (Exception e) {
					// On an exception the list stays as it was and no error is shown.
					e.printStackTrace();
				}
				// This runs after a reply and after a caught exception alike, so the dialog comes
				// down in both cases.
				progressDialog.dismiss();
			}
		}).start();
	}

	/**
	 * Static accessor through which the adapter reaches the list.
	 */
	public static DefaultReceiver getAddressData(WeShopReceiverAddressMgtView view) {
		return view.addressData;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}
}
