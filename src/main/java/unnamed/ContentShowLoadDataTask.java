/*
 * Renders the content view's HTML string into its WebView, using an empty base URL and a UTF-8
 * "text/html" type.
 */
package unnamed;

import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowLoadDataTask
  implements Runnable
{
  private ContentShowView contentView;
  
  public ContentShowLoadDataTask(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final void run()
  {
    // Any exception is swallowed, so a failed render leaves the view as it was and shows no
    // message.
    try
    {
      // Network images stay blocked until onPageFinished in ContentShowWebViewClient unblocks
      // them.
      this.contentView.webView.getSettings().setBlockNetworkImage(true);
      ContentUtil.logDebug("AppDebug", "ReadyLoadData");
      this.contentView.webView.loadDataWithBaseURL("", this.contentView.getHtml(), "text/html", "utf-8", "");
      ContentUtil.logDebug("AppDebug", "StartLoadData");
    }
    catch (Exception localException) {}
  }
}
