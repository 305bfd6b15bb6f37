/*
 * Changes the password on a background thread. It reads both fields, posts them form-encoded to
 * the password-edit endpoint, parses the reply, and passes the server's message to the activity's
 * handler so it is shown on the handler's thread. On success it blanks the stored password in the
 * login preferences and finishes the activity. Any exception is posted to the same handler as an
 * error runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2441821.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable
{
	final ChangePasswordClickListener clickListener;
	
	ChangePasswordTask(ChangePasswordClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
	
	@Override
    public final void run() 
	{
		try
		{
			String oldpassword = clickListener.oldPasswordField.getText().toString();
			String newpassword = clickListener.newPasswordField.getText().toString();
			
			
			String json;
			ChangePasswordActivity activity = clickListener.parentView.activity;
			
			// The URL is built from the configured base, the page extension and the shared query
			// parameters. Both passwords go in the POST body, not the query string.
			String urlString = ApiConfig.getBaseUrl(activity,"")+"/passport/UserPswEdit." + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(activity);
			// Encoding each value stops a password such as a&b, sent as a%26b, from splitting the
			// body into extra fields.
			json = HttpHelper.post(activity, urlString, "OldPassWord=" + URLEncoder.encode(oldpassword) +"&NewPassWord=" + URLEncoder.encode(newpassword));
			BindResult result = new BindResult(json);
			
			final String msg = result.status.message;
			// The message is posted on both success and failure, so the server's reply text
			// reaches the user either way.
			ChangePasswordActivity.getHandler(ChangePasswordTask.this.clickListener.parentView.activity).post(new ChangePasswordResultRunnable(this, msg));
			if (result.status.success)
			{
				SharedPreferences.Editor editor = clickListener.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				// The key is kept but set to empty. commit writes synchronously on this background
				// thread, before the activity is finished.
				editor.putString("password", "");
				editor.commit();
				
				clickListener.parentView.activity.finish();
			}
		}
		catch (final Exception e)
		{
			ChangePasswordActivity.getHandler(ChangePasswordTask.this.clickListener.parentView.activity).post(new ChangePasswordErrorRunnable(this, e));
		}
		
	}
}
