/*
 * Handles a tap on a color option of the detail page's SKU picker. The tapped option toggles and
 * the other colors are unchecked. Then the selected color index, SKU id, stock summary, quantity
 * cap, unit price and total are recomputed. A SKU is resolved only once a color, and for products
 * with options also a size, is chosen. Without a color the page falls back to the base price.
 * SkuSizeClickListener keeps the size half of the same state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.component.MyBorderTextView;
import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class SkuColorClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public SkuColorClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        MyBorderTextView option = (MyBorderTextView) view;
        // Tapping the checked color clears the choice. Both the color index and the SKU id return
        // to -1, and -1 is what AddToCartRunnable would then send as the SKU id.
        if (option.isChecked()) {
            option.setChecked(false);
            WeShopDetailPageView.setSelectedColorIndex(this.detailView, -1);
            WeShopDetailPageView.setSelectedSkuId(this.detailView, -1L);
            WeShopDetailPageView.getSkuSummary(this.detailView).setText("");
            option.invalidate();
            if (WeShopDetailPageView.getDetailData(this.detailView).product.hasOptions) {
                // Clearing the color lifts any size restriction, so every size view becomes
                // selectable again.
                for (MyBorderTextView sizeView : WeShopDetailPageView.getSizeViews(this.detailView)) {
                    sizeView.setEnabled(true);
                }
            }
        } else {
            // Options are matched by identity against the page's color views. The tapped view must
            // be one of them for its index to be recorded; otherwise the previous index stays.
            for (int j = 0; j < WeShopDetailPageView.getColorViews(this.detailView).length; j++) {
                if (view != WeShopDetailPageView.getColorViews(this.detailView)[j]) {
                    WeShopDetailPageView.getColorViews(this.detailView)[j].setChecked(false);
                    WeShopDetailPageView.getColorViews(this.detailView)[j].invalidate();
                } else {
                    WeShopDetailPageView.getColorViews(this.detailView)[j].setChecked(true);
                    WeShopDetailPageView.setSelectedColorIndex(this.detailView, j);
                    WeShopDetailPageView.getColorViews(this.detailView)[j].invalidate();
                }
            }
        }
        if (WeShopDetailPageView.getSelectedColorIndex(this.detailView) != -1) {
            if (WeShopDetailPageView.getDetailData(this.detailView).product.hasOptions)
                WeShopDetailPageView.resetSizeSelection(this.detailView);
            // Products without options resolve from the color alone, because each color row then
            // holds a single SKU.
            if ((WeShopDetailPageView.getSelectedSizeIndex(this.detailView) != -1) || (!WeShopDetailPageView.getDetailData(this.detailView).product.hasOptions)) {
                // SKUs are laid out row by row: color index * column count + size index
                SkuItem[] skus = WeShopDetailPageView.getDetailData(this.detailView).product.skus;
                // With options, 3 columns, color 2 and size 1 give rowStart 6 and SKU index 7.
                // Without options, color 2 gives rowStart 2 and index 2.
                int rowStart = WeShopDetailPageView.getSelectedColorIndex(this.detailView)
                        * (WeShopDetailPageView.getDetailData(this.detailView).product.hasOptions ? WeShopDetailPageView.getDetailData(this.detailView).product.columns.size() : 1);
                int stock = skus[(WeShopDetailPageView.getDetailData(this.detailView).product.hasOptions ? WeShopDetailPageView.getSelectedSizeIndex(this.detailView) : 0) + rowStart].stock;
                // The # in the summary string is replaced by the stock, and the quantity picker is
                // capped at it; for example, stock 5 allows at most 5.
                WeShopDetailPageView.getSkuSummary(this.detailView).setText(WeShopDetailPageView.getActivity(this.detailView).getString(2131165610).replace("#", String.valueOf(stock)));
                WeShopDetailPageView.getQuantityPicker(this.detailView).setMax(stock);
                WeShopDetailPageView.setUnitPrice(this.detailView, Double.parseDouble(skus[(WeShopDetailPageView.getDetailData(this.detailView).product.hasOptions ? WeShopDetailPageView.getSelectedSizeIndex(this.detailView) : 0) + rowStart].price));
                // The total is unit price times current quantity to two decimals, after the
                // currency symbol: a price of "19.9" with quantity 2 shows the symbol followed by
                // "39.80".
                WeShopDetailPageView.getTotalPriceView(this.detailView).setText(WeShopDetailPageView.getDetailData(this.detailView).product.priceInfo.symbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.detailView) * WeShopDetailPageView.getQuantityPicker(this.detailView).getValue())}));
                WeShopDetailPageView.setSelectedSkuId(this.detailView, skus[(WeShopDetailPageView.getDetailData(this.detailView).product.hasOptions ? WeShopDetailPageView.getSelectedSizeIndex(this.detailView) : 0) + rowStart].id);
            }
        } else {
            // With no color chosen, the quantity cap goes back to 99999 and the base price from
            // the product's price info is used.
            WeShopDetailPageView.getQuantityPicker(this.detailView).setMax(99999);
            WeShopDetailPageView.setUnitPrice(this.detailView, Double.parseDouble(WeShopDetailPageView.getDetailData(this.detailView).product.priceInfo.basePrice));
            WeShopDetailPageView.getTotalPriceView(this.detailView).setText(WeShopDetailPageView.getDetailData(this.detailView).product.priceInfo.symbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.detailView) * WeShopDetailPageView.getQuantityPicker(this.detailView).getValue())}));
            WeShopDetailPageView.setSelectedSkuId(this.detailView, -1L);
        }
    }
}
