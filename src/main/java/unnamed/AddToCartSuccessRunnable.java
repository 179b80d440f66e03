/*
 * Applies a successful add-to-cart response on the handler's thread. It shows a confirmation
 * string, reveals the cart badge with the count returned by the server, and dismisses the loading
 * dialog.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.view.WeShopDetailPageView;

final  class AddToCartSuccessRunnable implements Runnable {
    private AddToCartRunnable cartRunnable;
    private CartResult cartResult;

    AddToCartSuccessRunnable(AddToCartRunnable cartRunnable, CartResult cartResult) {
        this.cartRunnable = cartRunnable;
        this.cartResult = cartResult;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.cartRunnable.clickListener.detailView), WeShopDetailPageView.getActivity(this.cartRunnable.clickListener.detailView).getResources().getString(2131165640), 0).show();
        WeShopDetailPageView.getCartBadge(this.cartRunnable.clickListener.detailView).setVisibility(0);
        WeShopDetailPageView.getCartBadge(this.cartRunnable.clickListener.detailView).setText(this.cartResult.count + "");
        // MyApplication.cartCount is a static shared across the app, so this count outlives the
        // detail page.
        MyApplication.cartCount = this.cartResult.count;
        WeShopDetailPageView.getLoadingDialog(this.cartRunnable.clickListener.detailView).dismiss();
    }
}
