package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.WeShopLogisticView;

/**
 * Closes the dialog when any of its buttons is pressed.
 */
public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public DismissDialogListener3(WeShopLogisticView weShopLogisticView) {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
