/*
 * Slides the preview panel up by one screen height over 500 ms and sets it to GONE straight after
 * starting the animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

final class PreviewHideClickListener
  implements View.OnClickListener
{
  private ImagePreviewClickListener parent;

  PreviewHideClickListener(ImagePreviewClickListener paramImagePreviewClickListener)
  {
    this.parent = paramImagePreviewClickListener;
  }

  public final void onClick(View paramView)
  {
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.parent.adapter.activity.screenHeight * -1);
    localTranslateAnimation.setDuration(500L);
    WeShopMessageHistroyListView.getPreviewLayout(this.parent.adapter.view).startAnimation(localTranslateAnimation);
    WeShopMessageHistroyListView.getPreviewLayout(this.parent.adapter.view).setVisibility(View.GONE);
  }
}
