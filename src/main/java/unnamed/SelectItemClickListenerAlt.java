/*
 * Behaves like SelectItemClickListener: the position fixed at construction is passed with true to
 * the activity's selectItem on every click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.BaseActivity;

public final class SelectItemClickListenerAlt implements View.OnClickListener {
    private BaseActivity activity;
    private int position;

    public SelectItemClickListenerAlt(BaseActivity baseActivity, int itemPosition) {
        super();
        activity = baseActivity;
        position = itemPosition;
    }

    public final void onClick(View view) {
        activity.selectItem(position, true);
    }
}
