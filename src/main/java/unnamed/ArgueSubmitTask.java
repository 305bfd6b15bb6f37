/*
 * Sends the argue request on a worker thread. It builds the request URL from the query stored on
 * the activity and the typed message, then reads the StatusInfo field of the response into an
 * ActionDialogInfo. On success the activity finishes with result code 60235; on a failed status or
 * any exception a toast is shown instead. The progress dialog that ArgueSubmitListener shows
 * before starting the thread is dismissed on every path.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2441821.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
  implements Runnable
{
  private ArgueSubmitListener listener;

  ArgueSubmitTask(ArgueSubmitListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      WeShopArgueActivity activity = this.listener.activity;
      String query = WeShopArgueActivity.getArgueInfo(this.listener.activity).query;
      String msg = WeShopArgueActivity.getMsgInput(this.listener.activity).getText().toString();
      // The message is URL-encoded before it is joined, so an & or a space in the typed text
      // cannot split the query; the common parameters are appended last.
      String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + ApiConfig.pageExtension + "?" + query + "&msg=" + URLEncoder.encode(msg) + ApiConfig.getCommonParams(activity);
      ActionDialogInfo status = new ActionDialogInfo(HttpHelper.request(activity, url, 0, true, false).getString("StatusInfo"));
      // The dialog is dismissed from this worker thread, on an exception too; on a failure the
      // screen stays up.
      WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
      if (!status.success)
      {
        final String message = status.message;
        // a toast has to be shown from the main thread
        this.listener.activity.runOnUiThread(new Runnable()
        {
          @Override
          public final void run()
          {
            Toast.makeText(ArgueSubmitTask.this.listener.activity, message, Toast.LENGTH_SHORT).show();
          }
        });
      }
      else
      {
        // 60235 is the result the starting screen receives when the argue was accepted.
        this.listener.activity.setResult(60235);
        this.listener.activity.finish();
      }
    }
    catch (Exception e)
    {
      // A network or parse failure goes to the generic network-error toast rather than the
      // server's message.
      e.printStackTrace();
      WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
      this.listener.activity.runOnUiThread(new Runnable()
      {
        @Override
        public final void run()
        {
          Toast.makeText(ArgueSubmitTask.this.listener.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
