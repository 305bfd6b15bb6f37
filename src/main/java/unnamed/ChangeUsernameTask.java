/*
 * Renames the account on a background thread. The new name goes in the query string and the
 * password in the POST body, and the reply is parsed into an ApiResult. The server's message is
 * posted to the activity's handler in both outcomes. On success the returned login string and the
 * new name are saved before the activity finishes. Exceptions are posted to the handler as an
 * error runnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2441821.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable
{
	final ChangeUsernameClickListener clickListener;
	
	ChangeUsernameTask(ChangeUsernameClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
	
	@Override
    public final void run() 
	{
		try
		{
			String password = clickListener.passwordField.getText().toString();
			String newusername = clickListener.newUsernameField.getText().toString();
			
			
			String json;
			ChangeUsernameActivity activity = clickListener.parentView.activity;
			
			// Unlike the password change, the new name travels URL-encoded in the query, ahead of
			// the shared parameters.
			String urlString = ApiConfig.getBaseUrl(activity,"") +"/passport/UserNameEdit." + ApiConfig.pageExtension + "?NewUserName=" + URLEncoder.encode(newusername)+ ApiConfig.getCommonParams(activity);
			json = HttpHelper.post(activity, urlString, "PassWord=" + URLEncoder.encode(password));
			ApiResult result = new ApiResult(json);
			
			final String msg = result.status.message;
			ChangeUsernameActivity.getHandler(ChangeUsernameTask.this.clickListener.parentView.activity).post(new ChangeUsernameResultRunnable(this, msg));
			if (result.status.success)
			{
				// After a rename the server returns a fresh login string. It replaces both the
				// static copy in ApiConfig and the stored copy, and the stored username becomes
				// the new name.
				ApiConfig.loginStr = result.loginStr;
				final SharedPreferences.Editor editor = clickListener.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", newusername);
				editor.commit();
				
				clickListener.parentView.activity.finish();
			}
		}
		catch (final Exception e)
		{
			ChangeUsernameActivity.getHandler(ChangeUsernameTask.this.clickListener.parentView.activity).post(new ChangeUsernameErrorRunnable(this, e));
		}
		
	}
}
