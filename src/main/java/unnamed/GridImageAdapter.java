package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.MyGridImageView;
import cn.zhui.client3783507.view.CListGridView;

import java.util.ArrayList;

/**
 * Adapter that shows grid items as square image cells of the view's cell size.
 */
public final class GridImageAdapter extends BaseAdapter
{
  BaseActivity activity;
  private CListGridView gridView;
  ArrayList items;

  GridImageAdapter(CListGridView paramCListGridView, BaseActivity paramBaseActivity)
  {
    this.gridView = paramCListGridView;
    // Shares the view's list, not a copy, so items added to it appear after notifyDataSetChanged.
    this.items = CListGridView.getGridItems(paramCListGridView);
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
    // The position doubles as the id, so ids are not stable across reloads.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    GridItem localGridItem = (GridItem)this.items.get(paramInt);
    MyGridImageView localMyGridImageView;
    if (paramView == null)
    {
      // A null item is checked only when no recycled view exists; with a recycled view a null item
      // fails at the image URL lookup.
      if (localGridItem == null)
        return null;
      localMyGridImageView = new MyGridImageView(this.activity, true);
      localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
      localMyGridImageView.setAdjustViewBounds(false);
    }
    else
      localMyGridImageView = (MyGridImageView)paramView;
    BaseActivity localBaseActivity = this.activity;
    // The image is requested at the cell size in both dimensions to match the square layout.
    String str = ApiClient.buildImageUrl(this.activity, localGridItem.image, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView));
    int i = this.activity.defaultImage;
    this.activity.imageLoader.loadImage(localBaseActivity, str, localMyGridImageView, i, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView), null, 0);
    localMyGridImageView.setClickable(true);
    // The listener is replaced on every bind because recycled cells may have shown another item.
    localMyGridImageView.setOnClickListener(new ImageClickListener(this, localGridItem));
    return localMyGridImageView;
  }
}
