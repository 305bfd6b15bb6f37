/*
 * Does not download on its own. When the WebView reports a download, it asks the user with a
 * confirm dialog. The positive button hands the URL to DownloadConfirmListener and the negative
 * button goes to DownloadCancelListener. User agent, content disposition, MIME type and length are
 * not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;

public final class DownloadStartListener implements DownloadListener {
    final main activity;

    public DownloadStartListener(main main) {
        this.activity = main;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setIcon(R.drawable.ic_launcher).setTitle(R.string.str_title_download_confirm).setMessage(R.string.str_message_download_confirm).setPositiveButton(R.string.str_button_confirm_download, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.str_title_reg, new DownloadCancelListener(this)).show();
    }
}
