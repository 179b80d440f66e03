/*
 * Handles a tap on a size option of the detail page's SKU picker, mirroring SkuColorClickListener
 * for the other axis of the color-by-size SKU grid. It toggles the tapped size, unchecks the
 * others, and disables colors that lack a SKU in the chosen size. Once a color is also chosen, it
 * sets the stock summary, quantity cap, unit and total price, and SKU id. Without a size it falls
 * back to the base price and SKU id -1. It never checks hasOptions, so it relies on
 * product.columns and product.rows being populated.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.component.MyBorderTextView;
import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class SkuSizeClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public SkuSizeClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        MyBorderTextView option = (MyBorderTextView) view;
        // Unchecking the current size clears the size index and the summary. The SKU id is reset
        // to -1 further down, in the no-size branch.
        if (option.isChecked()) {
            option.setChecked(false);
            WeShopDetailPageView.setSelectedSizeIndex(this.detailView, -1);
            WeShopDetailPageView.getSkuSummary(this.detailView).setText("");
            option.invalidate();
            // With no size chosen, every color is selectable again.
            for (MyBorderTextView colorView : WeShopDetailPageView.getColorViews(this.detailView)) {
                colorView.setEnabled(true);
            }
        } else {
            // Options are matched by identity against the page's size views; only a view found
            // there sets the size index.
            for (int j = 0; j < WeShopDetailPageView.getSizeViews(this.detailView).length; j++) {
                if (view != WeShopDetailPageView.getSizeViews(this.detailView)[j]) {
                    WeShopDetailPageView.getSizeViews(this.detailView)[j].setChecked(false);
                    WeShopDetailPageView.getSizeViews(this.detailView)[j].invalidate();
                } else {
                    WeShopDetailPageView.getSizeViews(this.detailView)[j].setChecked(true);
                    WeShopDetailPageView.setSelectedSizeIndex(this.detailView, j);
                    WeShopDetailPageView.getSizeViews(this.detailView)[j].invalidate();
                }
            }
        }
        if (WeShopDetailPageView.getSelectedSizeIndex(this.detailView) != -1) {
            // only colors that have a SKU for the chosen size stay selectable
            for (int color = 0; color < WeShopDetailPageView.getDetailData(this.detailView).product.rows.size(); color++) {
                // The index is columns * color + size. With 2 sizes and size 1 chosen, color 0
                // checks skus[1] and color 1 checks skus[3]; a null entry disables that color.
                if (WeShopDetailPageView.getDetailData(this.detailView).product.skus[(WeShopDetailPageView.getDetailData(this.detailView).product.columns.size() * color + WeShopDetailPageView.getSelectedSizeIndex(this.detailView))] == null) {
                    WeShopDetailPageView.getColorViews(this.detailView)[color].setEnabled(false);
                } else {
                    WeShopDetailPageView.getColorViews(this.detailView)[color].setEnabled(true);
                }
            }
            // Without a chosen color only availability changes; price, cap and SKU id are left as
            // they were.
            if (WeShopDetailPageView.getSelectedColorIndex(this.detailView) != -1) {
                // Example: with 3 sizes, color 1 and size 2 read skus[5]. Its stock replaces the #
                // in the summary and caps the quantity picker.
                int stock = WeShopDetailPageView.getDetailData(this.detailView).product.skus[(WeShopDetailPageView.getSelectedColorIndex(this.detailView) * WeShopDetailPageView.getDetailData(this.detailView).product.columns.size() + WeShopDetailPageView.getSelectedSizeIndex(this.detailView))].stock;
                WeShopDetailPageView.getSkuSummary(this.detailView).setText(WeShopDetailPageView.getActivity(this.detailView).getString(2131165610).replace("#", String.valueOf(stock)));
                WeShopDetailPageView.getQuantityPicker(this.detailView).setMax(stock);
                WeShopDetailPageView.setUnitPrice(this.detailView, Double.parseDouble(WeShopDetailPageView.getDetailData(this.detailView).product.skus[(WeShopDetailPageView.getSelectedColorIndex(this.detailView) * WeShopDetailPageView.getDetailData(this.detailView).product.columns.size() + WeShopDetailPageView.getSelectedSizeIndex(this.detailView))].price));
                // A price of "12.5" with quantity 3 shows the symbol followed by "37.50".
                WeShopDetailPageView.getTotalPriceView(this.detailView).setText(WeShopDetailPageView.getDetailData(this.detailView).product.priceInfo.symbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.detailView) * WeShopDetailPageView.getQuantityPicker(this.detailView).getValue())}));
                long l = WeShopDetailPageView.getDetailData(this.detailView).product.skus[(WeShopDetailPageView.getSelectedColorIndex(this.detailView) * WeShopDetailPageView.getDetailData(this.detailView).product.columns.size() + WeShopDetailPageView.getSelectedSizeIndex(this.detailView))].id;
                WeShopDetailPageView.setSelectedSkuId(this.detailView, l);
            }
        } else {
            // With no size chosen, the cap returns to 99999 and the product's base price is used
            // for the total.
            WeShopDetailPageView.getQuantityPicker(this.detailView).setMax(99999);
            WeShopDetailPageView.setUnitPrice(this.detailView, Double.parseDouble(WeShopDetailPageView.getDetailData(this.detailView).product.priceInfo.basePrice));
            WeShopDetailPageView.getTotalPriceView(this.detailView).setText(WeShopDetailPageView.getDetailData(this.detailView).product.priceInfo.symbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.detailView) * WeShopDetailPageView.getQuantityPicker(this.detailView).getValue())}));
            WeShopDetailPageView.setSelectedSkuId(this.detailView, -1L);
        }
    }
}
