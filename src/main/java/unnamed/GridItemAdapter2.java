package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.MyGridImageView;
import cn.zhui.client3783507.view.CListGridView;

import java.util.ArrayList;

/**
 * Adapter that shows image entries as centred square cells; tapping one opens that entry as a
 * category.
 */
public final class GridItemAdapter2 extends BaseAdapter
{
  final CListGridView gridView;
  ArrayList items;
  private BaseActivity activity;

  GridItemAdapter2(CListGridView paramCListGridView, BaseActivity paramBaseActivity)
  {
    this.gridView = paramCListGridView;
    // Shares the view's list, so later pages only need notifyDataSetChanged.
    this.items = CListGridView.getImageEntries(paramCListGridView);
    this.activity = paramBaseActivity;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MyGridImageView localMyGridImageView;
    if (paramView == null)
    {
      // The null check runs only when inflating; a recycled view with a null entry fails further
      // down.
      ImageEntry localImageEntry = (ImageEntry)this.items.get(paramInt);
      if (localImageEntry == null)
        return null;
      localMyGridImageView = new MyGridImageView(this.activity, true);
      localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
      localMyGridImageView.setAdjustViewBounds(false);
      localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
      localMyGridImageView = (MyGridImageView)paramView;
    // The entry is read again here because the earlier read is only made for new views.
    ImageEntry localImageEntry2 = (ImageEntry)this.items.get(paramInt);
    BaseActivity localBaseActivity = this.activity;
    String str = ApiClient.buildImageUrl(this.activity, localImageEntry2.image, CListGridView.getCellSize(this.gridView));
    int i = this.activity.defaultImage;
    int j = CListGridView.getCellSize(this.gridView);
    // Only the width is passed and the height is 0, unlike the grid item adapter which passes
    // both.
    this.activity.imageLoader.loadImage(localBaseActivity, str, localMyGridImageView, i, j, 0, null, 0);
    localMyGridImageView.setClickable(true);
    localMyGridImageView.setOnClickListener(new GridItemClickListener2(this, localImageEntry2));
    return localMyGridImageView;
  }
}
