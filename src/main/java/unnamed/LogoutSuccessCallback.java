/*
 * Runs on the UI thread after a successful logout. It clears the global logged-in flag and returns
 * result code 10099 with the isFromUserInfo flag to the caller. It then shows a success toast,
 * finishes the activity and dismisses its loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2441821.MyApplication;
import cn.zhui.client2441821.OptionListActivity;

final class LogoutSuccessCallback implements Runnable {
    private LogoutRequestRunnable owner;

    LogoutSuccessCallback(LogoutRequestRunnable request) {
        this.owner = request;
    }

    @Override
    public final void run() {
        MyApplication.loggedIn = false;
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", this.owner.owner.owner.host.activity.fromUserInfo);
        this.owner.owner.owner.host.activity.setResult(10099, intent);
        Toast.makeText(this.owner.owner.owner.host.activity, this.owner.owner.owner.host.activity.getString(R.string.weshop_logout_ok), Toast.LENGTH_SHORT).show();
        this.owner.owner.owner.host.activity.finish();
        // finish() only schedules the close, so dismissing the dialog after it still works.
        OptionListActivity.loadingDialog(this.owner.owner.owner.host.activity).dismiss();
    }
}
