/*
 * Supplies square thumbnails for a list of picture entries on the detail page. Each thumbnail
 * loads its image through the activity's image loader and, when tapped, launches an action for
 * that picture's uid.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3783507.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class PicAdapter extends BaseAdapter {
    final WeShopDetailPageView pageView;
    private ArrayList items;

    public PicAdapter(WeShopDetailPageView view, ArrayList arraylist) {
        pageView = view;
        items = arraylist;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        PicInfo picinfo = (PicInfo)items.get(i);
        // A null entry gets back the recycled view unchanged, and that view can itself be null.
        if (picinfo != null) {
            // A new ImageView is built on every call; the recycled view is not reused.
            ImageView imageview = new ImageView(WeShopDetailPageView.getActivity(pageView));
            // Each side is an eighth of the screen width, so a screen 720 wide gives 90, and the
            // image loader is asked for the same size.
            imageview.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(pageView).screenWidth / 8, WeShopDetailPageView.getActivity(pageView).screenWidth / 8));
            WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), picinfo.imageUrl, imageview, WeShopDetailPageView.getActivity(pageView).screenWidth / 8, WeShopDetailPageView.getActivity(pageView).screenWidth / 8, null, 0);
            imageview.setOnClickListener(new PicClickListener(this, picinfo));
            return imageview;
        } else {
            return view;
        }
    }
}
