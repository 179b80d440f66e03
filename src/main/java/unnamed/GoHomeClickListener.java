/*
 * Starts the main activity from the finish view's activity when the bound view is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.main;
import cn.zhui.client3783507.view.WeShopFinishView;

public final class GoHomeClickListener implements View.OnClickListener {
    private WeShopFinishView finishView;

    public GoHomeClickListener(WeShopFinishView paramWeShopFinishView) {
        this.finishView = paramWeShopFinishView;
    }

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(WeShopFinishView.getActivity(this.finishView), main.class);
        // setFlags replaces any flags already on the intent, and addFlags then ORs in the second
        // value, so the intent carries both.
        localIntent.setFlags(67108864);
        localIntent.addFlags(536870912);
        WeShopFinishView.getActivity(this.finishView).startActivity(localIntent);
    }
}
