/*
 * Shows the message of the exception that ended an add-to-cart request as a toast on the detail
 * page's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
    private AddToCartRunnable cartRunnable;
    private Exception error;

    AddToCartErrorRunnable(AddToCartRunnable cartRunnable, Exception error) {
        this.cartRunnable = cartRunnable;
        this.error = error;
    }

    @Override
    public final void run() {
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        Toast.makeText(WeShopDetailPageView.getActivity(this.cartRunnable.clickListener.detailView), String.valueOf(this.error.getMessage()), 0).show();
    }
}
