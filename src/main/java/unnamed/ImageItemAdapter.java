/*
 * Adapter that shows the grid view's image entries as MyGridImageView cells, each loading its
 * entry's image at column width and reloading the grid for that entry's category when clicked
 * through ImageItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.MyGridImageView;
import cn.zhui.client3783507.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageItemAdapter extends BaseAdapter
{
  final CListGridImgTxtView view;
  /**
   * Package-visible so GridRefreshTask can replace it with the view's current list before
   * notifying.
   */
  ArrayList images;
  private BaseActivity activity;

  ImageItemAdapter(CListGridImgTxtView view, BaseActivity activity)
  {
    this.view = view;
    this.images = CListGridImgTxtView.getImageEntries(view);
    this.activity = activity;
  }

  public final int getCount()
  {
    return this.images.size();
  }

  public final Object getItem(int position)
  {
    return this.images.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MyGridImageView imageView = null;
    
    // New cells are one column wide and 30px taller than wide; a null entry at this position
    // returns null without creating a cell.
    if (convertView == null)
    {
      ImageEntry entry = (ImageEntry)this.images.get(position);
      if (entry == null)
        return imageView;

      imageView = new MyGridImageView(this.activity, true);
      imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView.getColumnWidth(this.view) + 30));
      imageView.setAdjustViewBounds(false);
      imageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
    {
      // A recycled view is cast to MyGridImageView and keeps its earlier size and scale settings.
      imageView = (MyGridImageView)convertView;
    }
    
    ImageEntry item = (ImageEntry)this.images.get(position);
    
    // Image is requested at column width with height 0, showing the activity's default image until
    // it loads.
    this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.image, CListGridImgTxtView.getColumnWidth(this.view)), imageView, this.activity.defaultImage, CListGridImgTxtView.getColumnWidth(this.view), 0, null, 0);
    imageView.setClickable(true);
    // A new listener is attached on each bind so the click refers to the entry now at this
    // position.
    imageView.setOnClickListener(new ImageItemClickListener(this, item));
    return imageView;
  }
}
