/*
 * Sends an evaluation on the thread started by the submit button and reports the outcome through
 * the evaluation view's handler. Items marked for direct posting go through the message API. All
 * others call the order-finish endpoint with the order parameters, the text and the picture ids.
 * Each outcome, including any exception, is wrapped in a small runnable that shows a message or
 * closes the screen.
 */
package unnamed;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class EvaluationSubmitRunnable implements  Runnable {
    final EvaluationSubmitClickListener listener;
    private String picIds;

    EvaluationSubmitRunnable(EvaluationSubmitClickListener listener, String picIds) {
        this.listener = listener;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
            String msg = WeShopEvaluationView.getInputView(listener.view).getText().toString();
            // When there are pictures but no text, a default text from resources is sent; when
            // there are neither, the empty text is sent.
            if (msg.equals("") && !picIds.equals("")) {
                msg = WeShopEvaluationView.getActivity(listener.view).getString(2131165316);
            }
            if (listener.actionItem.directPost) {
                PostResponse result = ApiClient.postMessage(WeShopEvaluationView.getActivity(listener.view), 0L, msg, 0L, 0L, 0L, picIds, WeShopEvaluationView.getOrderParams(listener.view));
                if (!result.status.success) {
                    WeShopEvaluationView.getHandler(listener.view).post(new PostErrorRunnable(this, result));
                } else {
                    WeShopEvaluationView.getHandler(listener.view).post(new DirectPostDoneRunnable(this));
                }
            } else {
                BaseActivity activity = WeShopEvaluationView.getActivity(listener.view);
                String orderParams = WeShopEvaluationView.getOrderParams(listener.view);
                // The URL is the server base, then "/weshop/order/WsOrderFinish." and the
                // extension, then "?" with the order params, then the encoded msg and PicIds, then
                // the common params appended as returned.
                String url = (new StringBuilder(String.valueOf(ApiConfig.getServerUrl(activity, ""))))
                        .append("/weshop/order/WsOrderFinish.").append(ApiConfig.extension)
                        .append("?").append(orderParams).append("&msg=")
                        .append(URLEncoder.encode(msg)).append("&PicIds=")
                        .append(URLEncoder.encode(picIds)).append(ApiConfig.getCommonParams(activity)).toString();
                // Only the StatusInfo object of the JSON reply is read to decide success.
                ApiResponse response = new ApiResponse(HttpClient.request(activity, url, 0, true, false).getJsonObject("StatusInfo"));
                if (!response.success) {
                    WeShopEvaluationView.getHandler(listener.view).post(new PostErrorMessageRunnable(this, response));
                } else {
                    WeShopEvaluationView.getHandler(listener.view).post(new PostSucceededFinishRunnable(this));
                }
            }
        } catch (Exception exception) {
            // Any exception from the network, the reply or the view reads ends here and is shown
            // as its message.
            WeShopEvaluationView.getHandler(listener.view).post(new EvaluationSubmitErrorRunnable(this, exception));
        }
    }
}
