package unnamed;

import cn.zhui.client2441821.view.ContentShowView;

/**
 * Background loader for content: fetches the current page and hands the result to the UI thread.
 */
public final class ContentShowLoadTask
  implements Runnable
{
  final ContentShowView contentView;
  
  public ContentShowLoadTask(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // The loading flag keeps two loads from running at once; a call made during a load does
      // nothing. It is checked and set in one step, so two threads started together cannot both pass.
      boolean idle = false;
      synchronized (this.contentView)
      {
        if (!this.contentView.loading)
        {
          this.contentView.loading = true;
          idle = true;
        }
      }
      if (idle)
      {
        ContentUtil.logDebug("AppDebug", "screenwidth" + this.contentView.screenwidth + ":");
        // Page 1 starts a new buffer, so later pages are added to what is already loaded.
        if (this.contentView.CurrentPage == 1) {
          this.contentView.webcontent = new StringBuilder();
        }
        int noOptimize = this.contentView.prefs.getInt("NoOptimize", 0);
        this.contentView.NightMode = this.contentView.prefs.getBoolean("NightMode", false);
        // The last flag asks for a fresh copy when Refresh is "1".
        this.contentView.contentshowInfo = ContentUtil.loadContentShow(this.contentView.context, this.contentView.ai.zid, this.contentView.ai.actionId, this.contentView.url, this.contentView.ai.actionParam, this.contentView.CurrentPage, noOptimize, this.contentView.NavID, this.contentView.Refresh, this.contentView.screenwidth, this.contentView.ai, "1".equals(this.contentView.Refresh));
        // The refresh request lasts for one load only.
        this.contentView.Refresh = "0";
        this.contentView.progressDialog.dismiss();
        ContentUtil.logDebug("AppDebug", "EndLoadingHtml");
        if (this.contentView.contentshowInfo.status.success)
        {
          this.contentView.mHandler.post(new ContentLoadedRunnable(this));
          this.contentView.loading = false;
        }
        else
        {
          this.contentView.progressDialog.dismiss();
          this.contentView.GetActionDialog(this.contentView.context, this.contentView.contentshowInfo.status);
        }
      }
    }
    catch (Exception localException)
    {
      // An exception clears the loading flag so that the next load can run.
      localException.printStackTrace();
      this.contentView.loading = false;
      this.contentView.progressDialog.dismiss();
      this.contentView.mHandler.post(new ContentLoadErrorRunnable(this, localException));
    }
  }
}
