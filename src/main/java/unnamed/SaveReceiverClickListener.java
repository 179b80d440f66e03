/*
 * Validates the add-address form and, when every check passes, copies the fields into the view's
 * ReceiverInfo and starts SaveReceiverTask on a new thread. Checks run in a fixed order: region
 * ids, address, name, mobile, then post code. The first failure shows its own toast string and
 * stops. Fields are written into ReceiverInfo as each check passes, so a failure later in the
 * chain leaves the earlier fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

public final class SaveReceiverClickListener implements
        android.view.View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public SaveReceiverClickListener(
            WeShopReceiverAddressAddView weShopReceiverAddressAddView) {
        this.view = weShopReceiverAddressAddView;
    }

    @Override
    public final void onClick(View v) {
        // Each id must be non-zero. CityPickResultListener sets them from the picker, so a result
        // with only a province and city leaves districtId at 0, unless it was set before, and the
        // form stops here.
        if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0
                || WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0
                || WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
                    2131165599, 0).show();
        } else if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
                    2131165600, 0).show();
        } else {
            // Only empty text is rejected; text made only of spaces passes every length check and
            // is stored as typed.
            WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView
                    .getAddressEdit(this.view).getText().toString();
            if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
                        2131165601, 0).show();
            } else {
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).name = WeShopReceiverAddressAddView
                        .getNameEdit(this.view).getText().toString();
                if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0) {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
                            2131165602, 0).show();
                    // This branch returns explicitly, while the others end by falling out of the
                    // if chain; either way the save is not started.
                    return;
                }
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView
                        .getMobileEdit(this.view).getText().toString();
                if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0) {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
                            2131165603, 0).show();
                } else {
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView
                            .getPostCodeEdit(this.view).getText().toString();
                    // Joins the province, city and district texts as shown on screen and the typed
                    // address with single spaces. For example, texts "A", "B" and "C" with address
                    // "12 Road" give "A B C 12 Road".
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = new StringBuilder(
                            String.valueOf(WeShopReceiverAddressAddView.getProvinceText(
                                    this.view).getText().toString()))
                            .append(" ")
                            .append(
                                    WeShopReceiverAddressAddView.getCityText(this.view)
                                            .getText().toString())
                            .append(" ")
                            .append(
                                    WeShopReceiverAddressAddView.getDistrictText(this.view)
                                            .getText().toString())
                            .append(" ")
                            .append(
                                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).address)
                            .toString();
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView
                            .isDefaultSelected(this.view);
                    // The dialog is shown on the click's thread before the worker starts;
                    // SaveReceiverTask dismisses it on every path.
                    this.view.loadingDialog.show();
                    new Thread(new SaveReceiverTask(this)).start();
                }
            }
        }
    }

}
