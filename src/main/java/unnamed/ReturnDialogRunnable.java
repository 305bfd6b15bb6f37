/*
 * Shows the outcome of an action. When the result carries at least one action, AlertDialogActivity
 * is started for a result with the message, the success flag, and the first action and its
 * uiControl. Otherwise a plain alert shows the message with a close button handled by
 * ReturnDialogListener, which reads this runnable's host and holder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.AlertDialogActivity;

import java.io.Serializable;

final class ReturnDialogRunnable
  implements Runnable
{
  final ActionHost host;
  final ResultHolder holder;

  ReturnDialogRunnable(ActionHost host, ResultHolder holder)
  {
    this.host = host;
    this.holder = holder;
  }

  @Override
  public final void run()
  {
    if ((this.holder.info.actions != null) && (this.holder.info.actions.size() > 0))
    {
      Intent localIntent = new Intent(this.host.activity, AlertDialogActivity.class);
      localIntent.putExtra("ReturnCode", this.holder.info.message);
      localIntent.putExtra("Status", this.holder.info.success);
      localIntent.putExtra("UIControl", ((ActionItem)this.holder.info.actions.get(0)).uiControl);
      localIntent.putExtra("ActionItem", (Serializable)this.holder.info.actions.get(0));
      this.host.activity.startActivityForResult(localIntent, 60234);
      return;
    }
    new AlertDialog.Builder(this.host.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(this.holder.info.message).setNegativeButton(R.string.CloseButtonString, new ReturnDialogListener(this)).show();
  }
}
