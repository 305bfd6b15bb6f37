/*
 * Starts payment for the clicked method. Id 1 runs a PayOrderTask only when PayAvailabilityChecker
 * reports available. Id 2 first shows a paying progress dialog, stores it on the activity, and
 * then runs the task. Any other id does nothing. Both tasks get the activity's TIDs and TID, the
 * adapter's context and the method id.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2441821.WeShopPayActivity;

final class PayMethodClickListener
  implements View.OnClickListener
{
  private PayMethodAdapter adapter;
  private int position;

  PayMethodClickListener(PayMethodAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    switch (((PayMethod)this.adapter.payMethods.get(this.position)).id)
    {
    case 1:
      if (new PayAvailabilityChecker(this.adapter.activity).isAvailable())
        new PayOrderTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity), WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.payMethods.get(this.position)).id).execute();
      break;
    case 2:
      // The dialog is stored on the activity so the payment flow can close it later.
      WeShopPayActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.pay_paying)));
      new PayOrderTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity), WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.payMethods.get(this.position)).id).execute();
      break;
    default:
      break;
    }
  }
}
