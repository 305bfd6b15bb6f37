/*
 * Registers an automatic account with the server in the background. doInBackground fills result,
 * success and title, which onPostExecute then reads on the UI thread. On success it publishes the
 * login string and saves the login string, username and password in the "login" preferences. It
 * may also show the credentials in a dialog, then flags the app as registered, refreshes it and
 * counts down the main latch. On failure it posts a RegisterErrorTask to the main handler instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;

public final class AutoRegisterTask extends AsyncTask {
    Context context;
    RegisterResult result;
    /**
     * Stays false if the request or parsing throws, which sends onPostExecute down the error path.
     */
    private boolean success = false;
    private String title;

    public AutoRegisterTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // The URL is the base URL, then "/passport/UserRegAuto." plus the page extension, then
            // the URL-encoded app name as DevName, then the common parameters.
            stringBuilder.append(ApiConfig.getBaseUrl(context, ""));
            stringBuilder.append("/passport/UserRegAuto.");
            stringBuilder.append(ApiConfig.pageExtension);
            stringBuilder.append("?DevName=");
            stringBuilder.append(java.net.URLEncoder.encode(context.getString(R.string.app_name), "UTF-8"));
            stringBuilder.append(ApiConfig.getCommonParams(context));
            // Any exception here, including one from parsing the response, is caught below and
            // leaves success false.
            this.result = new RegisterResult(HttpHelper.request(context, stringBuilder.toString(), 0, false, true));
            this.success = this.result.status.success;
            this.title = this.result.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Boolean.valueOf(this.success);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (this.success) {
            // The in-memory login string on ApiConfig is set before the preferences are written.
            ApiConfig.loginStr = this.result.loginString;
            String password = this.result.password;
            // The credentials dialog is shown only when the
            // password_showing_auto_login_registration string resource is empty.
            if (this.context.getString(R.string.password_showing_auto_login_registration).equals("")) {
                new AlertDialog.Builder(this.context).setIcon(R.drawable.ic_launcher).setTitle(this.title).setMessage(this.context.getString(R.string.str_message_reg_confirm) + "\uff1a\n\n" + this.context.getString(R.string.str_field_username) + "\uff1a" + this.result.username + "\n" + this.context.getString(R.string.str_field_password) + "\uff1a" + password + "\n\n" + this.context.getString(R.string.str_message_password_note)).show();
            }
            SharedPreferences.Editor edit = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            edit.putString("loginstr", this.result.loginString);
            edit.putString("username", this.result.username);
            edit.putString("password", password);
            // commit writes synchronously, so the values are stored before the refresh and the
            // latch countdown below.
            edit.commit();
            main.registered = true;
            ContentUtil.logInfo("reg success");
            main.refreshAfterRegister(this.context);
            // The latch is counted down only on success; the failure branch does not count it
            // down.
            main.getLatch().countDown();
            ContentUtil.logDebug("AppDebug", "latch.countDown()");
        } else {
            main.getHandler().post(new RegisterErrorTask(this));
        }
        super.onPostExecute(obj);
    }
}
