/*
 * Asks before leaving the pay screen: a click shows an alert whose OK button runs
 * PayLeaveConfirmListener and whose cancel button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2441821.WeShopPayActivity;

public final class PayLeaveListener
  implements View.OnClickListener
{
  final WeShopPayActivity activity;

  public PayLeaveListener(WeShopPayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.pay_leave_confirm).setPositiveButton(R.string.dialog_ok, new PayLeaveConfirmListener(this)).setNegativeButton(R.string.dialog_cancel, null).show();
  }
}
