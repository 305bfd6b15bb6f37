/*
 * On confirming logout, shows the activity's loading dialog and starts a background thread running
 * LogoutRequestRunnable, which keeps the network call off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
    final OptionListDialogHost owner;

    LogoutDialogListener(OptionListDialogHost host) {
        this.owner = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        OptionListActivity.loadingDialog(this.owner.host.activity).show();
        new Thread(new LogoutRequestRunnable(this)).start();
    }
}
