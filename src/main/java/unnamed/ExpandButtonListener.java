/*
 * Toggles the fold-out panel of the detail page with a stepped slide, and ignores clicks that
 * arrive while a slide runs. Opening first makes the panel visible and turns the arrow to 180
 * degrees, while closing turns it to 360.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class ExpandButtonListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public ExpandButtonListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onClick(View view) {
        if (WeShopDetailPageView.isAnimating(pageView)) {
            return;
        }
        // The sign of the step picks the direction: 15 per step to open and -22 to close, over a
        // distance equal to the panel's height.
        if (WeShopDetailPageView.isCollapsed(pageView)) {
            WeShopDetailPageView.getFoldPanel(pageView).setVisibility(0);
            // setRotation exists only from API 11, so older devices skip the arrow turn.
            if (Build.VERSION.SDK_INT >= 11)
                WeShopDetailPageView.getArrowView(pageView).setRotation(180f);
            (new ScrollAnimationTask(pageView)).execute(new Integer[] {
                Integer.valueOf(Math.abs(WeShopDetailPageView.getFoldPanel(pageView).getHeight())), Integer.valueOf(15)
            });
        } else {
            if (Build.VERSION.SDK_INT >= 11)
                WeShopDetailPageView.getArrowView(pageView).setRotation(360f);
            (new ScrollAnimationTask(pageView)).execute(new Integer[] {
                Integer.valueOf(Math.abs(WeShopDetailPageView.getFoldPanel(pageView).getHeight())), Integer.valueOf(-22)
            });
        }
    }
}
