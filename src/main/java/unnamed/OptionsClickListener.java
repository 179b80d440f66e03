/*
 * Opens OptionListActivity from the adapter's options row. It passes isExtends as true and the
 * current shop home's hideAccount value under HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.OptionListActivity;
import cn.zhui.client3783507.main;

final class OptionsClickListener
  implements View.OnClickListener
{
  private ItemAdapter owner;

  OptionsClickListener(ItemAdapter adapter)
  {
    this.owner = adapter;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.owner.activity, OptionListActivity.class);
    intent.putExtra("isExtends", true);
    intent.putExtra("HideAccount", main.getShopHome(this.owner.activity).hideAccount);
    this.owner.activity.startActivity(intent);
  }
}
