/*
 * Shows the server's status message as a toast when an add-to-cart response reports failure.
 * AddToCartRunnable posts it to the detail page's handler, so the toast is made on that handler's
 * thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopDetailPageView;

final class AddToCartFailedRunnable implements Runnable {
    private AddToCartRunnable cartRunnable;
    private CartResult cartResult;

    AddToCartFailedRunnable(AddToCartRunnable cartRunnable, CartResult cartResult) {
        this.cartRunnable = cartRunnable;
        this.cartResult = cartResult;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.cartRunnable.clickListener.detailView), this.cartResult.status.message, 0).show();
    }
}
