/*
 * Worker-thread save of the receiver filled in by SaveReceiverClickListener. In add mode it builds
 * a query URL for the add endpoint and parses the reply as SaveAddressResult. On success it stores
 * the new id, sets result code 10003 with the ReceiverInfo and finishes. In modify mode it calls
 * ApiClient.modifyReceiver and on success sets result code 10001 instead. A failed response posts
 * a message runnable to the view handler; an exception dismisses the dialog and posts a generic
 * error message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SaveReceiverTask implements Runnable {
    final SaveReceiverClickListener outer;

    SaveReceiverTask(SaveReceiverClickListener listener) {
        outer = listener;
    }

    @Override
    public final void run() {
        try {
            ApiResponse saveReceiverStatus;
            if (!WeShopReceiverAddressAddView.isModify(outer.view)) {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(outer.view);
                ReceiverInfo addressInfo = WeShopReceiverAddressAddView
                        .getReceiverInfo(outer.view);

                String serverUrl = ApiConfig.getServerUrl(activity, "")
                        + "/weshop/user/WsReceiverAdd." + ApiConfig.extension;
                StringBuilder urlBuilder = new StringBuilder(String
                        .valueOf(serverUrl));
                // The post code, address, name and mobile number are URL-encoded, so a space in
                // the address is sent as +. The ids, areaCode, phoneNumber, phoneExt and IsDefault
                // are appended raw. ApiConfig's common parameters come last, with no separator
                // added here.
                urlBuilder.append("?Province=").append(addressInfo.provinceId)
                        .append("&City=").append(addressInfo.cityId)
                        .append("&District=").append(addressInfo.districtId)
                        .append("&postCode=")
                        .append(URLEncoder.encode(addressInfo.postCode))
                        .append("&address=")
                        .append(URLEncoder.encode(addressInfo.address))
                        .append("&receiverName=")
                        .append(URLEncoder.encode(addressInfo.name))
                        .append("&mobileNumber=")
                        .append(URLEncoder.encode(addressInfo.mobileNumber))
                        .append("&areaCode=").append(addressInfo.areaCode)
                        .append("&phoneNumber=").append(addressInfo.phoneNumber)
                        .append("&phoneExt=").append(addressInfo.phoneExt)
                        .append("&IsDefault=").append(addressInfo.isDefault)
                        .append(ApiConfig.getCommonParams(activity));
                SaveAddressResult responseData = new SaveAddressResult(
                        HttpClient.request(activity,
                                urlBuilder.toString(),
                                0, true, false));
                if (responseData.status.success) {
                    Intent it = new Intent();
                    // The server's receiverId is written back to the shared ReceiverInfo before it
                    // goes into the result intent, so the caller receives the saved id.
                    WeShopReceiverAddressAddView.getReceiverInfo(outer.view).id = responseData.receiverId;
                    it.putExtra("ReceiverInfo", WeShopReceiverAddressAddView
                            .getReceiverInfo(outer.view));
                    WeShopReceiverAddressAddView.getActivity(outer.view).setResult(10003,
                            it);
                    WeShopReceiverAddressAddView.getActivity(outer.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getHandler(outer.view).post(
                            new SaveReceiverErrorRunnable(this, responseData));

                }
            } else {
                // Modify mode sends the ReceiverInfo as the click listener left it, with no URL
                // built here.
                saveReceiverStatus = ApiClient.modifyReceiver(WeShopReceiverAddressAddView
                        .getActivity(outer.view), WeShopReceiverAddressAddView
                        .getReceiverInfo(outer.view));
                if (saveReceiverStatus.success) {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView
                            .getReceiverInfo(outer.view));
                    // Add and modify finish with different result codes, 10003 above and 10001
                    // here, and both carry the ReceiverInfo extra.
                    WeShopReceiverAddressAddView.getActivity(outer.view).setResult(10001,
                            intent);
                    WeShopReceiverAddressAddView.getActivity(outer.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getHandler(outer.view).post(
                            new SaveReceiverResultRunnable(this,
                                    saveReceiverStatus));
                }
            }
            // The dismiss is repeated in the catch block, so an exception thrown before this line
            // does not leave the dialog up.
            outer.view.loadingDialog.dismiss();
        } catch (Exception e) {
            outer.view.loadingDialog.dismiss();
            e.printStackTrace();
            // The generic error goes through the view handler, like the other messages in this
            // flow, rather than being shown from this worker thread.
            WeShopReceiverAddressAddView.getHandler(outer.view).post(new Runnable() {
                public void run() {
                    WeShopReceiverAddressAddView.showMessage(outer.view, WeShopReceiverAddressAddView.getActivity(outer.view), WeShopReceiverAddressAddView.getActivity(outer.view).getString(R.string.service_loading_error));
                }
            });
        }
    }
}
