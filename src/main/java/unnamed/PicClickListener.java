/*
 * Launches action type 200009 for the tapped picture, passing its uid as a query fragment.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

final class PicClickListener implements View.OnClickListener {
    private PicAdapter adapter;
    private PicInfo pic;

    PicClickListener(PicAdapter paramPicAdapter, PicInfo paramPicInfo) {
        this.adapter = paramPicAdapter;
        this.pic = paramPicInfo;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200009;
        // For uid 42 the parameter is "&hpUid=42".
        actionitem.actionParam = (new StringBuilder("&hpUid=")).append(pic.uid).toString();
        ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.pageView), actionitem, null);
    }
}
