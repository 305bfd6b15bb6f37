/*
 * When the action fires, it sets result code 60235 on the view's activity, which
 * LastMessageResultListener uses to reload the latest-message list.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

public final class MessageHistoryFinishListener
  implements ActionCallback
{
  private WeShopMessageHistroyListView view;

  public MessageHistoryFinishListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  @Override
  public final void onAction()
  {
    WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
  }
}
