package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client3783507.BaseActivity;
import unnamed.CityItem;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultHandler;
import unnamed.LoadingDialog;

/**
 * One level of the region picker (type 200005): level 0 the provinces, 1 the cities, 2 the
 * districts. Below level 0 the first rows are the regions chosen above; the choice goes back up
 * with 10000.
 */
public class WeShopSelectCityView extends FrameLayout {
	private final BaseActivity activity;
	private final LoadingDialog progressDialog;
	private final int level;
	/** The regions chosen above this level (CityItem); raw, as the list and picker code use it. */
	private final ArrayList preCities;

	public WeShopSelectCityView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		// With no "level" extra the view is level 0, the provinces.
		level = intent.getIntExtra("level", 0);
		ArrayList<CityItem> chosen = intent.getParcelableArrayListExtra("preCity");
		// Level 0 comes without "preCity"; an empty list keeps getPreCities from ever returning
		// null.
		preCities = chosen == null ? new ArrayList() : chosen;
		// The caller must supply "cityListInfo"; its cities fill this level's rows.
		CityListResult list = (CityListResult) intent.getSerializableExtra("cityListInfo");
		ListView listView = new ListView(activity);
		listView.setAdapter(new CityListAdapter(this, activity, list.cities));
		addView(listView);
		// This replaces the activity's listener; the handler gets this view to pass the choice
		// back up.
		activity.setActivityResultListener(new CitySelectResultHandler(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}
}
