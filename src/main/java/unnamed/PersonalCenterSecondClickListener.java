/*
 * Behaves the same as PersonalCenterMenuClickListener. On click it launches the given menu entry's
 * action through the holder's activity, then sets the personal-center view's need-refresh flag to
 * true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopPersonalCenterView;

final class PersonalCenterSecondClickListener
        implements View.OnClickListener
{
    private PersonalCenterHolder holder;
    private PersonalCenterMenu item;
    
    PersonalCenterSecondClickListener(PersonalCenterHolder holder, PersonalCenterMenu menu)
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
