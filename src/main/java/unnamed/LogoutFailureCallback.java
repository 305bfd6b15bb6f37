/*
 * Posted to the UI handler when logout fails or throws; it shows a short failure toast and
 * dismisses the loading dialog that LogoutDialogListener showed, reaching the activity through the
 * owner chain.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2441821.OptionListActivity;

final class LogoutFailureCallback implements Runnable {
    private LogoutRequestRunnable owner;

    LogoutFailureCallback(LogoutRequestRunnable request) {
        this.owner = request;
    }

    @Override
    public final void run() {
        Toast.makeText(this.owner.owner.owner.host.activity, this.owner.owner.owner.host.activity.getString(R.string.weshop_logout_failed), Toast.LENGTH_SHORT).show();
        OptionListActivity.loadingDialog(this.owner.owner.owner.host.activity).dismiss();
    }
}
