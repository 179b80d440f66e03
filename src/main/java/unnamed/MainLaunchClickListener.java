/*
 * Click handler that returns to the main activity. With CLEAR_TOP plus SINGLE_TOP, an existing
 * main instance in the task is brought forward, the activities above it are finished, and it
 * receives the intent through onNewIntent instead of being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.main;
import cn.zhui.client3783507.view.CListView;

public final class MainLaunchClickListener
  implements View.OnClickListener
{
  private CListView listView;

  public MainLaunchClickListener(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    CListView.getActivity(this.listView).startActivity(intent);
  }
}
