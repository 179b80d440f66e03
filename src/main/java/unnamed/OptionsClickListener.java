package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.OptionListActivity;
import cn.zhui.client3783507.main;

final class OptionsClickListener
  implements View.OnClickListener
{
  private ItemAdapter owner;

  OptionsClickListener(ItemAdapter paramItemAdapter)
  {
    this.owner = paramItemAdapter;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.owner.activity, OptionListActivity.class);
    localIntent.putExtra("isExtends", true);
    localIntent.putExtra("HideAccount", main.getShopHome(this.owner.activity).hideAccount);
    this.owner.activity.startActivity(localIntent);
  }
}
