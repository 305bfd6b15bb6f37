/*
 * Intercepts WebView download requests and asks the user to confirm them in a dialog. OK hands the
 * URL to DownloadConfirmListener, and Cancel goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowDownloadListener
  implements DownloadListener
{
  final ContentShowView contentView;
  
  public ContentShowDownloadListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    // Only the URL is passed on; the user agent, content disposition, MIME type and length are
    // dropped here.
    new AlertDialog.Builder(this.contentView.context).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(this.contentView.context.getString(R.string.download_confirm)).setPositiveButton(R.string.dialog_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this)).show();
  }
}
