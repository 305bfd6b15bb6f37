/*
 * Dialog button listener whose onClick and constructor both do nothing, so pressing the button
 * runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.WeShopLoginView;

public final class LoginDialogNoOpListener implements DialogInterface.OnClickListener {
    public LoginDialogNoOpListener(WeShopLoginView weShopLoginView) {
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
