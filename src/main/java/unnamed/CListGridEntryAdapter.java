/*
 * Feeds a grid of image cells from the ImageEntry list that CListGridView gives it at
 * construction. Each cell is a square MyGridImageView whose picture is requested at the grid's
 * cell size through the activity's image loader. Clicks go to CListGridEntryClickListener with the
 * cell's entry.
 */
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

public final class CListGridEntryAdapter extends BaseAdapter
{
  final CListGridView gridView;
  ArrayList items;
  private BaseActivity activity;

  CListGridEntryAdapter(CListGridView gridView, BaseActivity activity)
  {
    this.gridView = gridView;
    this.items = CListGridView.getImageEntries(gridView);
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MyGridImageView imageView;
    if (convertView == null)
    {
      ImageEntry entry = (ImageEntry)this.items.get(position);
      // When there is no view to reuse, a null entry makes getView return null before any view is
      // built.
      if (entry == null)
        return null;
      imageView = new MyGridImageView(this.activity, true);
      // Width and height are both the cell size, so the cells are square.
      imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
      imageView.setAdjustViewBounds(false);
      imageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
      imageView = (MyGridImageView)convertView;
    ImageEntry item = (ImageEntry)this.items.get(position);
    // Asks for an image cellSize wide with height 0, which buildImageUrl leaves as the server has
    // it; a cell size of 120 appends w=120&h=0.
    this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.image, CListGridView.getCellSize(this.gridView)), imageView, this.activity.defaultImage, CListGridView.getCellSize(this.gridView), 0, null, 0);
    imageView.setClickable(true);
    imageView.setOnClickListener(new CListGridEntryClickListener(this, item));
    return imageView;
  }
}
