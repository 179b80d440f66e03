/*
 * Background job started by CityItemClickListener that fetches the children of the tapped city and
 * decides what happens next. A refused request or an exception shows an alert on the UI thread,
 * and a success without sub-cities shows a fixed-message alert. Otherwise it opens a picker screen
 * one level deeper, passing the new list with the chosen path placed in front. preCities on the
 * current view is shared state: it grows by one for the hand-off and shrinks back right after.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
    private CityItemClickListener clickListener;
    CityLoadTask(CityItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void run() {
        try{
            // The tapped entry's id selects which children are requested; the position comes from
            // the listener that started this task.
            final CityListResult list = ApiClient.fetchCityList(WeShopSelectCityView.getActivity(clickListener.adapter.cityView), ((CityItem) clickListener.adapter.cities.get(clickListener.position)).id);
            // A refused request shows the server's own message.
            if(!list.status.success){
                // dialogs are built on the main thread; this one has no looper
                WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() {
                    public void run() {
                        new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(2130837672).setTitle(2131165224).setMessage(list.status.message).setNeutralButton(2131165225, new CityErrorDialogListener(CityLoadTask.this)).show();
                    }
                });
            }else if(list.hasSubCities){
                // open the next level with the chosen cities placed in front
                WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).add(clickListener.adapter.cities.get(clickListener.position));
                Intent intent = new Intent(WeShopSelectCityView.getActivity(clickListener.adapter.cityView), BaseActivity.class);
                Bundle bundle = new Bundle();
                // Worked example: if preCities held [A] and B was tapped, it is now [A, B], and
                // the fetched list becomes [A, B, c1, c2, ...], so the next screen's first two
                // rows are the path.
                list.cities.addAll(0, WeShopSelectCityView.getPreCities(clickListener.adapter.cityView));
                bundle.putSerializable("cityListInfo", list);
                bundle.putInt("level", WeShopSelectCityView.getLevel(clickListener.adapter.cityView)+1);
                // A copy is bundled because the next line removes the tapped city from the live
                // list. That removal restores this screen's path, here back to [A], so another
                // city can be picked after returning.
                bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).clone());
                WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).remove(WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).size()-1);
                intent.putExtras(bundle);
                ActionItem action = new ActionItem();
                action.actionType = 200005;
                intent.putExtra("ActionItem", action);
                // Request code 60234 is the one CitySelectResultHandler checks when the deeper
                // screen returns.
                WeShopSelectCityView.getActivity(clickListener.adapter.cityView).startActivityForResult(intent, 60234);
            }else {
                WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() {
                    public void run() {
                        new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165562).setNeutralButton(2131165225, new CityEmptyDialogListener(CityLoadTask.this)).show();
                    }
                });
            }
            WeShopSelectCityView.getProgressDialog(clickListener.adapter.cityView).dismiss();
        }catch(Exception ex){
            // The progress dialog is also dismissed on failure, so it never stays up, and the
            // failure is shown as a refused load is.
            WeShopSelectCityView.getProgressDialog(clickListener.adapter.cityView).dismiss();
            ex.printStackTrace();
            WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() {
                public void run() {
                    new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(2130837672).setTitle(2131165224).setMessage(R.string.no_network).setNeutralButton(2131165225, new CityErrorDialogListener(CityLoadTask.this)).show();
                }
            });
        }
    }
}
