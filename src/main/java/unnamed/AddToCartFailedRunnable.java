package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopDetailPageView;

/**
 * Shows the server's failure message as a toast.
 */
final class AddToCartFailedRunnable implements Runnable {
    private AddToCartRunnable cartRunnable;
    private CartResult cartResult;

    AddToCartFailedRunnable(AddToCartRunnable paramAddToCartRunnable, CartResult paramCartResult) {
        this.cartRunnable = paramAddToCartRunnable;
        this.cartResult = paramCartResult;
    }

    @Override
    public final void run() {
        // This relies on status.message being present.
        Toast.makeText(WeShopDetailPageView.getActivity(this.cartRunnable.toggleListener.detailView), this.cartResult.status.message, 0).show();
    }
}
