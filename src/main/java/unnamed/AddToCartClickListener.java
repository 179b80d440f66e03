/*
 * Handles the add-to-cart button in two steps. While the option panel is collapsed, a tap only
 * expands it with a scroll animation. Once it is expanded, a tap shows the loading dialog and runs
 * AddToCartRunnable on a new thread, which posts its outcome back through the page's handler.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class AddToCartClickListener
  implements View.OnClickListener
{
  final WeShopDetailPageView detailView;

  public AddToCartClickListener(WeShopDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (WeShopDetailPageView.isCollapsed(this.detailView))
    {
      WeShopDetailPageView.getFoldPanel(this.detailView).setVisibility(0);
      // setRotation exists only from API level 11, so older devices expand the panel without
      // turning the arrow.
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getArrowView(this.detailView).setRotation(180.0F);
      // The task gets the panel's absolute height and 15 as its two integer arguments.
      new ScrollAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getFoldPanel(this.detailView).getHeight())), Integer.valueOf(15) });
      return;
    }
    WeShopDetailPageView.getLoadingDialog(this.detailView).show();
    new Thread(new AddToCartRunnable(this)).start();
  }
}
