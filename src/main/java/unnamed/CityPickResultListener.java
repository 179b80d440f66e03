/*
 * Receives the result of the city picker opened by AddReceiverCityLoader and copies the chosen
 * levels into the add-address view. Only request code 60234 with result code 10000 is handled. The
 * list under "preCity" is first stored on the view and then read back from it. The ids written
 * here are the ones SaveReceiverClickListener later checks.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener implements ActivityResultListener {
    private WeShopReceiverAddressAddView view;

    public CityPickResultListener(
            WeShopReceiverAddressAddView weShopReceiverAddressAddView) {
        this.view = weShopReceiverAddressAddView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Any other pair of codes falls through untouched, so earlier selections and ids stay as
        // they were.
        if (requestCode == 60234 && resultCode == 10000) {
            // If the extra is missing, the stored list is null and the check below skips every
            // update.
            WeShopReceiverAddressAddView.setSelectedCities(this.view,
                    data.getParcelableArrayListExtra("preCity"));
            // Entries are positional: index 0 is the province, 1 the city and 2 the district. A
            // list of two, for example, fills the province and city and leaves the district text
            // and districtId unchanged, and SaveReceiverClickListener then rejects the form if
            // districtId is still 0.
            if (WeShopReceiverAddressAddView.getSelectedCities(this.view) != null
                    && WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0) {
                WeShopReceiverAddressAddView.getProvinceText(this.view).setText(
                        ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view)
                                .get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((CityItem) WeShopReceiverAddressAddView
                        .getSelectedCities(this.view).get(0)).id;
                if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1) {
                    WeShopReceiverAddressAddView.getCityText(this.view).setText(
                            ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(
                                    this.view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((CityItem) WeShopReceiverAddressAddView
                            .getSelectedCities(this.view).get(1)).id;
                    if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2) {
                        WeShopReceiverAddressAddView.getDistrictText(this.view).setText(
                                ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(
                                        this.view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((CityItem) WeShopReceiverAddressAddView
                                .getSelectedCities(this.view).get(2)).id;
                    }
                }
            }
        }
    }

}
