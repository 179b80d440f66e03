/*
 * Adapter that presents the grid's item list as square image cells whose side is the grid's cell
 * size. Each cell's image is requested through the activity's image loader at that size, with the
 * activity's default image passed along, and a tap on a cell goes to an ImageClickListener for
 * that item. GridViewRefresher either creates this adapter or swaps in the list and notifies it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.MyGridImageView;
import cn.zhui.client3783507.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{
  BaseActivity activity;
  private CListGridView gridView;
  /**
   * Starts as the grid's own item list. The refresher may reassign it, so getCount and getView
   * always read whichever list is current.
   */
  ArrayList items;

  GridImageAdapter(CListGridView gridView, BaseActivity activity)
  {
    this.gridView = gridView;
    this.items = CListGridView.getGridItems(gridView);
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
    // The cast assumes every entry of the list is a GridItem or null.
    GridItem item = (GridItem)this.items.get(position);
    MyGridImageView imageView;
    if (convertView == null)
    {
      if (item == null)
        return null;
      // Only new cells get layout params of cell size by cell size. Recycled cells keep theirs, so
      // a change of cell size affects only cells created afterwards.
      imageView = new MyGridImageView(this.activity, true);
      imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
      imageView.setAdjustViewBounds(false);
    }
    else
      imageView = (MyGridImageView)convertView;
    this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.image, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)), imageView, this.activity.defaultImage, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView), null, 0);
    imageView.setClickable(true);
    // A new listener is set on every bind, so a recycled cell taps through to the item now at its
    // position and not to the one it showed before.
    imageView.setOnClickListener(new ImageClickListener(this, item));
    return imageView;
  }
}
