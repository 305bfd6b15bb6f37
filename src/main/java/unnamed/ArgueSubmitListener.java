/*
 * Starts an argue submission: a click shows the activity's progress dialog, then runs the network
 * work as an ArgueSubmitTask on a new thread, so the click handler returns at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.WeShopArgueActivity;

public final class ArgueSubmitListener
  implements View.OnClickListener
{
  /**
   * Package-visible so ArgueSubmitTask can reach the activity through this listener.
   */
  final WeShopArgueActivity activity;

  public ArgueSubmitListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopArgueActivity.getProgressDialog(this.activity).show();
    new Thread(new ArgueSubmitTask(this)).start();
  }
}
