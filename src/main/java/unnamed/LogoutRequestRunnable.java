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
            String url = ApiConfig.baseUrl(activity, "") + "/weshop/login/WsUserLogout." + ApiConfig.pageSuffix + "?" + ApiConfig.commonParams(activity);
            if (new ActionDialogInfo(HttpHelper.fetch(activity, url, 0, true, false).getValue("StatusInfo")).success) {
                this.owner.owner.host.activity.uiHandler.post(new LogoutSuccessCallback(this));
            } else {
                this.owner.owner.host.activity.uiHandler.post(new LogoutFailureCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
