/*
 * Opens a slide-down preview of the user whose id matches the clicked message's imageId, with a
 * square avatar, name and send time. It then wires the close button and the arrow animation.
 * Nothing happens when the user list is null or holds no match.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class ImagePreviewClickListener
  implements View.OnClickListener
{
  /**
   * Package-private so PreviewAnimationListener and PreviewHideClickListener can reach the view
   * and activity.
   */
  final MessageHistoryAdapter adapter;
  private MessageItem message;

  ImagePreviewClickListener(MessageHistoryAdapter paramMessageHistoryAdapter, MessageItem paramMessageItem)
  {
    this.adapter = paramMessageHistoryAdapter;
    this.message = paramMessageItem;
  }

  public final void onClick(View paramView)
  {
    if (WeShopMessageHistroyListView.getUsers(this.adapter.view) != null)
    {
      Iterator localIterator = WeShopMessageHistroyListView.getUsers(this.adapter.view).iterator();
      while (localIterator.hasNext())
      {
        UserInfo localUserInfo = (UserInfo)localIterator.next();
        if (localUserInfo.userId != this.message.imageId)
          continue;
        // The preview is a square three fifths of the screen width; at 1080 px wide that is 648
        // px, and the avatar is requested at that size.
        int size = this.adapter.activity.screenWidth * 3 / 5;
        WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).getLayoutParams().width = size;
        WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).getLayoutParams().height = size;
        WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).setScaleType(ImageView.ScaleType.FIT_XY);
        this.adapter.activity.imageLoader.loadImage(this.adapter.activity, ContentUtil.getImageUrl(this.adapter.activity, localUserInfo.avatarUrl, size, size), WeShopMessageHistroyListView.getPreviewImage(this.adapter.view), this.adapter.activity.defaultImage, size, size, null, 0);
        WeShopMessageHistroyListView.getPreviewName(this.adapter.view).setText(localUserInfo.name);
        WeShopMessageHistroyListView.getPreviewTime(this.adapter.view).setText(localUserInfo.sendTime.format());
        WeShopMessageHistroyListView.getPreviewLayout(this.adapter.view).setVisibility(View.VISIBLE);
        // The animation starts one full screen height above and moves to 0 over 500 ms, so the
        // panel drops in from the top.
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, this.adapter.activity.screenHeight * -1, 0.0F);
        localTranslateAnimation.setAnimationListener(new PreviewAnimationListener(this));
        localTranslateAnimation.setDuration(500L);
        WeShopMessageHistroyListView.getPreviewLayout(this.adapter.view).startAnimation(localTranslateAnimation);
        WeShopMessageHistroyListView.getPreviewClose(this.adapter.view).setOnClickListener(new PreviewHideClickListener(this));
        // Only the first matching user is shown.
        break;
      }
    }
  }
}
