/*
 * Runs on its own thread and asks the server to send a login code to the phone number typed in the
 * login view. The StatusInfo object of the reply becomes an ActionDialogInfo.
 */
package unnamed;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.WeShopLoginView;

import org.json.JSONObject;

final class PhoneCodeRequestTask implements Runnable {
    final PhoneCodeClickListener clickListener;

    PhoneCodeRequestTask(PhoneCodeClickListener phoneCodeClickListener) {
        this.clickListener = phoneCodeClickListener;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);
            String url = ApiConfig.getBaseUrl(activity, "")
                    + "/weshop/login/WsUserLoginSendPhoneCode." + ApiConfig.pageExtension
                    + "?phone=" + WeShopLoginView.getPhoneEditText(this.clickListener.loginView)
                    .getText().toString() + ApiConfig.getCommonParams(activity);
            ActionDialogInfo actionDialogInfo = new ActionDialogInfo(HttpHelper
                    .request(activity, url, 0, true, false).getString("StatusInfo"));
            // Only a failure is posted to the handler. On success nothing is shown, since the
            // countdown is already running.
            if (!actionDialogInfo.success) {
                WeShopLoginView.getHandler(this.clickListener.loginView).post(new PhoneCodeResultTask(this, actionDialogInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception an ActionDialogInfo is built from null. Its message is set to
            // network_error and shown through PhoneCodeResultTask.
            ActionDialogInfo failed = new ActionDialogInfo((JSONObject) null);
            failed.message = WeShopLoginView.getActivity(this.clickListener.loginView).getString(R.string.network_error);
            WeShopLoginView.getHandler(this.clickListener.loginView).post(new PhoneCodeResultTask(this, failed));
        }
    }
}
