/*
 * Handles navigation in the content view's WebView. It cancels pages with certificate errors and
 * passes load errors to the view's handler. It records history for original URLs, refreshes the
 * forward icon and page stats when a page finishes, and routes clicked links. Links can reload
 * content through the load task, dispatch an action from the group, or be loaded by the WebView
 * itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowWebViewClient
  extends WebViewClient
{
  private ActionGroup actionGroup;
  final ContentShowView contentView;
  
  public ContentShowWebViewClient(ContentShowView paramContentShowView, ActionGroup paramActionGroup)
  {
    this.contentView = paramContentShowView;
    this.actionGroup = paramActionGroup;
  }
  
  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Pages with certificate errors are not loaded
    handler.cancel();
  }
  
  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // The error description is posted through PageErrorRunnable; the error code and failing URL
    // are not used.
    this.contentView.mHandler.post(new PageErrorRunnable(this, description));
  }
  
  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    ContentUtil.logDebug("AppDebug", "onPageStarted:" + url);
  }
  
  @Override
  public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
  {
    // Reloads add no history entry and keep the forward list.
    if (isReload) {
      return;
    }
    // Any new navigation clears forward history.
    this.contentView.historyforward.clear();
    // An entry is recorded only while IsOrgURL is set, and it is skipped only for Jump.aspx? links
    // under the API base URL.
    if ((this.contentView.IsOrgURL) && ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(ApiConfig.getBaseUrl(view.getContext(), ""))))) {
      this.contentView.historyback.push(new HistoryEntry(url, false, true));
    }
  }
  
  @Override
  public final void onPageFinished(WebView view, String url)
  {
    ContentUtil.logDebug("AppDebug", "onPageFinished");
    // Undoes the image blocking set before the HTML was loaded, so images now load.
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    // The forward icon lights up if the view's own forward list has more than one entry or the
    // WebView itself can go forward.
    if ((this.contentView.historyforward.size() > 1) || (this.contentView.webView.canGoForward())) {
      this.contentView.forward.setImageResource(R.drawable.forward_on);
    } else {
      this.contentView.forward.setImageResource(R.drawable.forward_off);
    }
    // Page stats are sent for every finished page.
    new PageStatsTask(this.contentView.context, url, 0).execute();
    super.onPageFinished(view, url);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    UrlInfo localUrlInfo = ContentUtil.parseUrl(this.contentView.context, url);
    // Set on every navigation and read later by doUpdateVisitedHistory.
    this.contentView.IsOrgURL = localUrlInfo.isOrgUrl;
    if (localUrlInfo.reloadContent)
    {
      // An empty url or navId keeps the current value.
      if (!localUrlInfo.url.equals("")) {
        this.contentView.url = localUrlInfo.url;
      }
      if (!localUrlInfo.navId.equals("")) {
        this.contentView.NavID = localUrlInfo.navId;
      }
      // A new content starts at its first page.
      this.contentView.CurrentPage = 1;
      new Thread(this.contentView.loadContent).start();
      // The WebView is not navigated here; the true returned below cancels the load, and the
      // content comes from the load task instead.
      this.contentView.mHandler.post(new UrlLoadRunnable(this));
    }
    else if (localUrlInfo.action == UrlAction.ACTION)
    {
      // An actionIndex past the end of the group is ignored.
      if (this.actionGroup.items.size() > Integer.parseInt(localUrlInfo.actionIndex))
      {
        ActionItem localActionItem = this.actionGroup.items.get(Integer.parseInt(localUrlInfo.actionIndex));
        ActionDispatcher.dispatch(this.contentView.context, localActionItem, null);
      }
    }
    else
    {
      // Original URLs are loaded by the WebView itself, because false is returned.
      if (localUrlInfo.isOrgUrl)
      {
        super.shouldOverrideUrlLoading(view, url);
        return false;
      }
      if (localUrlInfo.action == UrlAction.ACTIONGROUP)
      {
        int i = Integer.parseInt(localUrlInfo.actionIndex);
        ContentUtil.parseUrl(this.contentView.context, "actionitems:" + i);
      }
    }
    // Returns true in every other case, so the WebView does not load the URL.
    return true;
  }
}
