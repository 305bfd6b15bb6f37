/*
 * Closes the dialog, then sets the activity's configured result code and finishes it, so the
 * button returns control to whoever started the payment list.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.PaylistActivity;

public final class PaymentDialogListener implements DialogInterface.OnClickListener {
    private PaylistActivity activity;

    public PaymentDialogListener(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.setResult(this.activity.config.resultCode);
        this.activity.finish();
    }
}
