package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2441821.view.ContentShowView;

/**
 * Asks the user before a page download starts; the download URL goes to the confirm listener.
 */
public final class ContentShowDownloadListener
  implements DownloadListener
{
  final ContentShowView contentView;
  
  public ContentShowDownloadListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    new AlertDialog.Builder(this.contentView.context).setIcon(2130837662).setTitle(2131165224).setMessage(this.contentView.context.getString(2131165370)).setPositiveButton(2131165221, new DownloadConfirmListener(this, paramString1)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
