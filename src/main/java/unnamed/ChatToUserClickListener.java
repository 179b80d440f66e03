/*
 * Starts a ChatTask for the user id given at construction when the bound view is tapped, using an
 * action item of type 240 whose parameter carries that id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopFinishView;

public final class ChatToUserClickListener implements View.OnClickListener {
    private long toUserId;
    private WeShopFinishView finishView;

    public ChatToUserClickListener(WeShopFinishView finishView, long toUserId) {
        this.finishView = finishView;
        this.toUserId = toUserId;
    }

    @Override
    public final void onClick(View paramView) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 240;
        // For user 1001 the parameter becomes "&toUID=1001", with the leading ampersand kept.
        localActionItem.actionParam = ("&toUID=" + this.toUserId);
        new ChatTask(WeShopFinishView.getActivity(this.finishView), localActionItem, 0, null, null, null).execute();
    }
}
