package cn.zhui.client3783507;

import java.util.ArrayList;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.LoadingDialog;
import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionListLayout;

/**
 * The options: settings, account, log in, register, update check, about, log out. HideAccount
 * drops the account row; the rows after it then keep their own icons (shiftMenuIcons).
 */
public class OptionListActivity extends HeaderActivity {
	public ListView listView;
	public boolean shiftMenuIcons;
	public boolean isFromUserInfo;
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		// Absent extra means false, which keeps the account row.
		shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		progressDialog = LoadingDialog.create(this);
		setHeaderTitle(getString(R.string.options), null);
		// initMenu uses listView, so it must run only after listView is assigned.
		setContentView(new OptionListLayout(this, this));
	}

	public static LoadingDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}

	/** Fills the list; the type of each row picks its click action in OptionAdapter. */
	public static void initMenu(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		// The numbers are the row types OptionAdapter switches on; display order is the order
		// added, not the numbers (2, 1, 6, 7, 3, 4, 5).
		items.add(new OptionItem(activity, activity.getString(R.string.localsettings), 2));
		// With HideAccount the list has six rows instead of seven.
		if (!activity.shiftMenuIcons) {
			items.add(new OptionItem(activity, activity.getString(R.string.accountmana), 1));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.logingo), 6));
		items.add(new OptionItem(activity, activity.getString(R.string.login_confirm_register), 7));
		items.add(new OptionItem(activity, activity.getString(R.string.update_check), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 5));
		activity.listView.setAdapter(new OptionAdapter(activity, activity, items));
	}
}
