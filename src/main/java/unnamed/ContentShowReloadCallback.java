/*
 * Acts as a reload callback that reloads the WebView's current page in place, rather than fetching
 * the content again through the load task.
 */
package unnamed;

import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowReloadCallback
  implements ReloadCallback
{
  private ContentShowView contentView;
  
  public ContentShowReloadCallback(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final void invoke()
  {
    this.contentView.webView.reload();
  }
}
