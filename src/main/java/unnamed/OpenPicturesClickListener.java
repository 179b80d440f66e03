/*
 * Starts BaseActivity with a single intent. The detail data's pictures go under the "Pictures"
 * extra, and a new ActionItem of type 200002 goes under "ActionItem", so the started activity
 * receives both the pictures and the action type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class OpenPicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	public OpenPicturesClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(detailView), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetailData(detailView).pictures);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(detailView).startActivity(intent);
	}

}
