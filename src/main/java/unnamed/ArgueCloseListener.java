/*
 * Closes the argue screen by finishing the activity passed to the constructor whenever the bound
 * view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.WeShopArgueActivity;

public final class ArgueCloseListener
  implements View.OnClickListener
{
  private WeShopArgueActivity activity;

  public ArgueCloseListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
