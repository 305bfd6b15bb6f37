/*
 * Runs when leaving the payment screen is confirmed. It sets result 1, opens BaseActivity with an
 * ActionItem of type 200003, buyok false and the pay screen's toUID, and finishes the pay screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.WeShopPayActivity;

final class PayLeaveConfirmListener
  implements DialogInterface.OnClickListener
{
  private PayLeaveListener listener;

  PayLeaveConfirmListener(PayLeaveListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.listener.activity.setResult(1);
    Intent intent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200003;
    // buyok is false here, while PayResultHandler sends true for a completed payment.
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.listener.activity));
    intent.putExtra("ActionItem", actionItem);
    this.listener.activity.startActivityForResult(intent, 60234);
    this.listener.activity.finish();
  }
}
