/*
 * Runs the registration request on a worker thread. It builds a URL with the URL-encoded username,
 * the common parameters and the optional phone and email, sends the encoded password in the POST
 * body, and parses the reply as an ApiResult. On success it stores the returned login string
 * globally and in the "login" preferences, then finishes the activity with RESULT_OK; otherwise it
 * shows the server's message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2441821.RegActivity;

import java.net.URLEncoder;

final class RegisterRequestRunnable implements Runnable {
    private RegisterClickListener owner;
    private String username;
    private String password;
    private String phone;
    private String email;

    RegisterRequestRunnable(RegisterClickListener listener, String username, String password, String phone, String email) {
        this.owner = listener;
        this.username = username;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void run() {
        try {
            RegActivity regActivity = this.owner.parent.activity;
            StringBuilder urlBuilder = new StringBuilder(ApiConfig.getBaseUrl(regActivity, ""));
            // Example: username "a b" encodes to "a+b", giving
            // .../passport/UserReg.<ext>?UserName=a+b followed by the common parameters.
            urlBuilder.append("/passport/UserReg.").append(ApiConfig.pageExtension).append("?UserName=").append(URLEncoder.encode(this.username)).append(ApiConfig.getCommonParams(regActivity));
            if (!(phone == null || phone.equals(""))) {
                urlBuilder.append("&UserPhone=").append(URLEncoder.encode(phone));
            }
            if (!(email == null || email.equals(""))) {
                urlBuilder.append("&UserEmail=").append(URLEncoder.encode(email));
            }
            ApiResult result = new ApiResult(HttpHelper.post(regActivity, urlBuilder.toString(), "PassWord=" + URLEncoder.encode(this.password)));
            if (result.status.success) {
                ApiConfig.loginStr = result.loginStr;
                SharedPreferences.Editor editor = this.owner.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", result.loginStr);
                editor.putString("username", this.username);
                // An empty string is stored in place of the password, and UserInfoView shows its
                // not-shown text for that.
                editor.putString("password", "");
                editor.commit();
                this.owner.parent.activity.setResult(Activity.RESULT_OK);
                this.owner.parent.activity.finish();
            } else {
                ActionDispatcher.showMessage(regActivity, result.status.message, result.status);
            }
        } catch (Exception e) {
            // Failures are only logged; the user sees no message.
            e.printStackTrace();
        }
    }
}
