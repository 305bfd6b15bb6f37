/*
 * A click builds an ActionItem with action type 232 and parameter "FilterType=0" and runs it
 * through a new ActionRequestTask, passing the activity of the given view and the argument 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.WeShopFinishView;

public final class FilterClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public FilterClickListener(WeShopFinishView paramWeShopFinishView)
  {
    this.view = paramWeShopFinishView;
  }

  public final void onClick(View paramView)
  {
    ActionItem item = new ActionItem();
    item.actionType = 232;
    item.actionParam = "FilterType=0";
    new ActionRequestTask(WeShopFinishView.getActivity(this.view), item, 1, null, null, null).execute(new Object[0]);
  }
}
