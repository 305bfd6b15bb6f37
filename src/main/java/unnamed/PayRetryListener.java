package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.WeShopPayActivity;

/** Asks the pay plugin again for the same pay order. */
final class PayRetryListener implements DialogInterface.OnClickListener {
    private PayOrderTask task;

    PayRetryListener(PayOrderTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Queries the activity's stored order again. The dialog is not dismissed here.
        PayUtil.query(task.activity, null, null, WeShopPayActivity.getOrder(task.activity).outTradeNo, "00");
    }
}
