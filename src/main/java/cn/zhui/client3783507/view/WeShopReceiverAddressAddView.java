/*
 * The add or edit form for a receiver address. The constructor reads "IsModify" and either
 * prefills from the "ReceiverInfo" extra or starts from a new ReceiverInfo, then sets the default
 * box. The region row goes to AddReceiverClickListener, the save button to
 * SaveReceiverClickListener, and picker results to CityPickResultListener. Those classes reach the
 * inputs, region texts and chosen cities through the static accessors. In edit mode the region
 * texts come from splitting fullAddress, and selectedCities stays null until setSelectedCities is
 * called.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.AddReceiverClickListener;
import unnamed.CityItem;
import unnamed.CityPickResultListener;
import unnamed.AddReceiverNoOpDialogListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.SaveReceiverClickListener;

/**
 * The address form: a new address (type 211, returned with 10003) or, with "IsModify", changes to
 * the given one (type 213, returned with 10001). The region is picked level by level.
 */
public class WeShopReceiverAddressAddView extends FrameLayout {
	public final LoadingDialog loadingDialog;
	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final boolean modify;
	/**
	 * In edit mode this is the object taken from the intent extra; in add mode it is a new one.
	 */
	private ReceiverInfo receiverInfo;
	/**
	 * Null until setSelectedCities is called, e.g. after a region is picked.
	 */
	private ArrayList<CityItem> selectedCities;
	private final EditText nameEdit, mobileEdit, addressEdit, postCodeEdit;
	private final TextView provinceText, cityText, districtText;
	private final CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.receiver_address_add, this);
		nameEdit = (EditText) findViewById(R.id.address_name);
		mobileEdit = (EditText) findViewById(R.id.address_mobile);
		addressEdit = (EditText) findViewById(R.id.address_street);
		postCodeEdit = (EditText) findViewById(R.id.address_postcode);
		provinceText = (TextView) findViewById(R.id.address_province);
		cityText = (TextView) findViewById(R.id.address_city);
		districtText = (TextView) findViewById(R.id.address_district);
		defaultCheck = (CheckBox) findViewById(R.id.address_default);
		modify = intent.getBooleanExtra("IsModify", false);
		// In edit mode a missing "ReceiverInfo" extra leaves this null, and the prefill just below
		// then throws.
		receiverInfo = modify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo")
				: new ReceiverInfo();
		if (modify) {
			nameEdit.setText(receiverInfo.name);
			mobileEdit.setText(receiverInfo.mobileNumber);
			addressEdit.setText(receiverInfo.address);
			postCodeEdit.setText(receiverInfo.postCode);
			// fullAddress is "province city district street"
			String[] parts = receiverInfo.fullAddress.split(" ", 4);
			// With fewer than four parts the region texts keep the layout's own text.
			if (parts.length == 4) {
				provinceText.setText(parts[0]);
				cityText.setText(parts[1]);
				districtText.setText(parts[2]);
			}
		}
		// the user's first address becomes the default
		defaultCheck.setChecked(receiverInfo.isDefault || intent.getBooleanExtra("IsFirst", false));
		findViewById(R.id.address_region).setOnClickListener(new AddReceiverClickListener(this));
		findViewById(R.id.address_save).setOnClickListener(new SaveReceiverClickListener(this));
		activity.setActivityResultListener(new CityPickResultListener(this));
	}

	/** Shows a message with an OK button. */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity,
			String message) {
		// Unlike the other views, this dialog uses the app's own R.string.ok rather than
		// android.R.string.ok.
		new AlertDialog.Builder(activity).setTitle(R.string.note_title).setMessage(message)
				.setPositiveButton(R.string.ok, new AddReceiverNoOpDialogListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static boolean isDefaultSelected(WeShopReceiverAddressAddView view) {
		return view.defaultCheck.isChecked();
	}

	public static ArrayList<CityItem> getSelectedCities(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView view,
			ArrayList<CityItem> cities) {
		view.selectedCities = cities;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}
}
