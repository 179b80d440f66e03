/*
 * Handles the receiver screen's result for request code 60234. For result code 10002 or 10003 with
 * a ReceiverInfo extra, it fills and shows the receiver rows, hides the empty placeholder and
 * stores the receiver id. It then reprices the order through ReceiverPriceQueryTask only when the
 * receiver's area differs from the stored one.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

public final class ReceiverAddressResultListener implements ActivityResultListener {
    final WeShopOrderSubmitView view;

    public ReceiverAddressResultListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60234) {
            if (resultCode == 10002 || resultCode == 10003) {
                // A missing ReceiverInfo extra leaves the view and its state unchanged.
                ReceiverInfo contactInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
                if (contactInfo != null) {
                    WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(0);
                    WeShopOrderSubmitView.getReceiverNameView(this.view).setVisibility(0);
                    WeShopOrderSubmitView.getReceiverPhoneView(this.view).setVisibility(0);
                    WeShopOrderSubmitView.getReceiverAddressView(this.view).setVisibility(0);
                    WeShopOrderSubmitView.getEmptyReceiverView(this.view).setVisibility(8);
                    WeShopOrderSubmitView.getReceiverNameView(this.view).setText(contactInfo.name);
                    WeShopOrderSubmitView.getReceiverPhoneView(this.view).setText(contactInfo.phone);
                    WeShopOrderSubmitView.getReceiverAddressView(this.view).setText(contactInfo.address);
                    WeShopOrderSubmitView.setReceiverId(this.view, contactInfo.id);
                    // a different area may change the price, so query it again
                    if (WeShopOrderSubmitView.getAreaId(this.view) != contactInfo.areaId) {
                        // The area is stored before the query starts, so a repeat result for the
                        // same area does not query again; ReceiverPriceQueryTask resets it to -1
                        // if the query fails.
                        WeShopOrderSubmitView.setAreaId(this.view, contactInfo.areaId);
                        new Thread(new ReceiverPriceQueryTask(this)).start();
                    }
                }
            }
        }
    }
}
