/*
 * Launches a menu entry's action with the holder's activity, then sets the personal-center view's
 * need-refresh flag to true. The flag is set once the launch call returns, not when the launched
 * screen closes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopPersonalCenterView;

final class PersonalCenterMenuClickListener implements View.OnClickListener {
    private PersonalCenterHolder holder;
    private PersonalCenterMenu item;

    PersonalCenterMenuClickListener(PersonalCenterHolder holder, PersonalCenterMenu menu)
    {
        this.holder = holder;
        this.item = menu;
    }

    @Override
    public final void onClick(View view)
    {
        ActionLauncher.launch(this.holder.activity, this.item.action, null);
        WeShopPersonalCenterView.setNeedRefresh(this.holder.personalCenterView, true);
    }
}
