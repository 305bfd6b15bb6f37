/*
 * Runs off the UI thread and logs in with the phone number and code typed into the login view. It
 * parses the reply into a LoginResult and posts LoginSuccessTask or LoginFailTask to the view's
 * handler. On success it first stores the token, both list ids and the logged-in flag in
 * MyApplication statics, which OpenDynamicListListener and OpenFansListListener read later. Any
 * exception is turned into a failure that carries the network_error text.
 */
package unnamed;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.MyApplication;
import cn.zhui.client2441821.view.WeShopLoginView;

import org.json.JSONObject;

final class LoginRequestTask implements Runnable {
    final PhoneLoginClickListener clickListener;

    LoginRequestTask(PhoneLoginClickListener listener) {
        this.clickListener = listener;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);
            // The fields are read as typed, so an empty phone or code is still sent. The common
            // parameters follow the code value.
            String url = ApiConfig.getBaseUrl(activity, "")
                    + "/weshop/login/WsUserLoginByPhone." + ApiConfig.pageExtension + "?phone="
                    + WeShopLoginView.getPhoneEditText(this.clickListener.loginView).getText()
                    .toString() + "&code="
                    + WeShopLoginView.getCodeEditText(this.clickListener.loginView).getText()
                    .toString() + ApiConfig.getCommonParams(activity);
            LoginResult loginResult = new LoginResult(HttpHelper.request(activity, url, 0, true, false));
            if (loginResult.status.success) {
                // The token and the ids of the user's lists are stored in static fields on the
                // worker thread, before the UI is told of the success.
                MyApplication.token = loginResult.token;
                MyApplication.dynamicListId = loginResult.dynamicListId;
                MyApplication.fansListId = loginResult.fansListId;
                MyApplication.loggedIn = true;
                WeShopLoginView.getHandler(this.clickListener.loginView).post(new LoginSuccessTask(this, loginResult));
            } else {
                WeShopLoginView.getHandler(this.clickListener.loginView).post(new LoginFailTask(this, loginResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A LoginResult built from an empty JSON object stands in for the missing reply. Its
            // message is then replaced, so the toast shows network_error and not a server message.
            LoginResult failed = new LoginResult(new JSONObject());
            failed.status.message = WeShopLoginView.getActivity(this.clickListener.loginView).getString(R.string.network_error);
            WeShopLoginView.getHandler(this.clickListener.loginView).post(new LoginFailTask(this, failed));
        }
    }
}
