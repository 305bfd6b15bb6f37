/*
 * Acts as a reload callback that asks the hosting activity to show the content info from the
 * content view's most recent load result.
 */
package unnamed;

import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowInfoCallback
  implements ReloadCallback
{
  private ContentShowView contentView;
  
  public ContentShowInfoCallback(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final void invoke()
  {
    this.contentView.context.showContentInfo(this.contentView.contentshowInfo);
  }
}
