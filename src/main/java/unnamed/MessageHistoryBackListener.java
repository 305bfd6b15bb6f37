package unnamed;

import android.view.KeyEvent;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

/**
 * Sets result code 60235 on the activity when the back key is pressed.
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
  public final void onStep(int keyCode)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
      WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
  }
}
