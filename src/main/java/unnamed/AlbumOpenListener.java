/*
 * Opens the album screen when a gallery item is clicked, handing it every picture of the detail
 * page's album as a string array.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3783507.AlbumActivity;
import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class AlbumOpenListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView pageView;

    public AlbumOpenListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The picture list is copied into a new String array, so an empty album gives an empty
        // array, and the whole list is sent whichever item was clicked.
        intent.putExtra("piclist", (String[])WeShopDetailPageView.getDetailData(pageView).album.pictures.toArray(new String[0]));
        WeShopDetailPageView.getActivity(pageView).startActivity(intent);
    }
}
