/*
 * Dialog button listener that only dismisses the dialog it was pressed on. Its constructor ignores
 * the logistic view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.WeShopLogisticView;

public final class LogisticDialogDismissListener implements DialogInterface.OnClickListener {
    public LogisticDialogDismissListener(WeShopLogisticView weShopLogisticView) {
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
