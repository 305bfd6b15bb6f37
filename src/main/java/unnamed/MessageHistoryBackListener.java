package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

/**
 * Sets result code 60235 on the activity when the step value is 4.
 */
public final class MessageHistoryBackListener
  implements HistoryListener
{
  private WeShopMessageHistroyListView view;

  public MessageHistoryBackListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  @Override
  public final void onStep(int paramInt)
  {
    if (paramInt == 4)
      WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
  }
}
