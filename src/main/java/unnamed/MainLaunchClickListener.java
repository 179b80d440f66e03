package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.main;
import cn.zhui.client3783507.view.CListView;

/**
 * Returns to the main activity, reusing the existing instance.
 */
public final class MainLaunchClickListener
  implements View.OnClickListener
{
  private CListView listView;

  public MainLaunchClickListener(CListView paramCListView)
  {
    this.listView = paramCListView;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(CListView.getActivity(this.listView), main.class);
    // Clear-top removes the activities above the existing main one, and single-top reuses it
    // instead of creating another.
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    CListView.getActivity(this.listView).startActivity(localIntent);
  }
}
