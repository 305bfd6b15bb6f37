/*
 * Logs in on a background thread. The username goes in the query string and the password in the
 * POST body, and the reply is parsed into an ApiResult. On success the login string and username
 * are stored, the saved password is blanked, and the activity finishes with RESULT_OK. A failed
 * login posts the result to the activity's handler, and an exception posts an error runnable
 * there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2441821.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable
{
	final LoginClickListener clickListener;
	
	private String username, password;
	
	LoginTask(LoginClickListener clickListener, String un, String pw)
	{
		this.clickListener = clickListener;
		this.username = un;
		this.password = pw;
	}
	
	@Override
    public final void run() 
	{
		try
		{
			String json;
			
			LoginActivity parent = clickListener.parentView.activity;
			
			// Username and password are URL-encoded separately, so characters like & or = cannot
			// break the query or the body.
			String urlString = ApiConfig.getBaseUrl(parent,"") +"/passport/UserLogin." + ApiConfig.pageExtension + "?u=" + URLEncoder.encode(username)
			+ ApiConfig.getCommonParams(parent);
			
			json = HttpHelper.post(parent, urlString, "p=" + URLEncoder.encode(password));
			ApiResult result = new ApiResult(json);
			if (result.status.success)
			{
				ApiConfig.loginStr = result.loginStr;
				SharedPreferences.Editor editor = clickListener.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", username);
				// The password is stored as empty. Only the login string and username are kept for
				// later use.
				editor.putString("password", "");
				editor.commit();
				
				// The result must be set before finish so the calling activity receives RESULT_OK.
				clickListener.parentView.activity.setResult(Activity.RESULT_OK);
				clickListener.parentView.activity.finish();
			}
			else
			{
				LoginActivity.getHandler(clickListener.parentView.activity).post(new LoginResultRunnable(this, result));
			}
		}
		catch (Exception e)
		{
			LoginActivity.getHandler(clickListener.parentView.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
