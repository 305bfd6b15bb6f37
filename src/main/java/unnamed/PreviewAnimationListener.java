/*
 * Turns the preview arrow while the panel slides in: to 180 degrees when the animation starts and
 * to 360 when it ends. setRotation exists only from API 11, hence the version checks.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

final class PreviewAnimationListener
  implements Animation.AnimationListener
{
  private ImagePreviewClickListener parent;

  PreviewAnimationListener(ImagePreviewClickListener paramImagePreviewClickListener)
  {
    this.parent = paramImagePreviewClickListener;
  }

  public final void onAnimationEnd(Animation paramAnimation)
  {
    if (Build.VERSION.SDK_INT >= 11)
      WeShopMessageHistroyListView.getPreviewArrow(this.parent.adapter.view).setRotation(360.0F);
  }

  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  public final void onAnimationStart(Animation paramAnimation)
  {
    if (Build.VERSION.SDK_INT >= 11)
      WeShopMessageHistroyListView.getPreviewArrow(this.parent.adapter.view).setRotation(180.0F);
  }
}
