/*
 * Opens ManageAccountActivity from the host activity when the dialog button is clicked, passing
 * isExtends=true in the intent; the dialog itself is not touched here.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2441821.ManageAccountActivity;

final class ManageAccountDialogListener implements DialogInterface.OnClickListener {
    private AccountManagerHost owner;

    ManageAccountDialogListener(AccountManagerHost host) {
        this.owner = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(this.owner.host.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.host.activity.startActivity(intent);
    }
}
