/*
 * Runs on a worker thread: builds the logout URL from the base URL, page extension and common
 * parameters, sends the request, and posts a success or failure callback to the activity's handler
 * depending on the StatusInfo result.
 */
package unnamed;

import cn.zhui.client2441821.OptionListActivity;

final class LogoutRequestRunnable implements Runnable {
    final LogoutDialogListener owner;

    LogoutRequestRunnable(LogoutDialogListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity activity = this.owner.owner.host.activity;
            String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(activity);
            if (new ActionDialogInfo(HttpHelper.request(activity, url, 0, true, false).getString("StatusInfo")).success) {
                this.owner.owner.host.activity.handler.post(new LogoutSuccessCallback(this));
            } else {
                this.owner.owner.host.activity.handler.post(new LogoutFailureCallback(this));
            }
        } catch (Exception e) {
            // Any exception still posts the failure callback, so the loading dialog gets
            // dismissed.
            e.printStackTrace();
            this.owner.owner.host.activity.handler.post(new LogoutFailureCallback(this));
        }
    }
}
