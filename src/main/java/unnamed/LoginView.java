/*
 * Builds the login screen. It inflates the layout, finds the username and password fields and the
 * submit button, attaches a LoginClickListener holding both fields, and sets the title bar. The
 * activity is kept so the listener and task can reach it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.LoginActivity;

public final class LoginView extends RelativeLayout
{
	final LoginActivity activity;
	
	public LoginView(LoginActivity parent, Context context)
	{
		super(context);
		this.activity = parent;
		inflate(context, R.layout.login, this);
		EditText usernametext = (EditText) findViewById(R.id.login_username);
		EditText passwordtext= (EditText) findViewById(R.id.login_password);
		TextView loginbutton = (TextView)findViewById(R.id.login_submit);
		loginbutton.setOnClickListener(new LoginClickListener(this, parent, usernametext, passwordtext));
		parent.setTitleBar(getResources().getString(R.string.login_title), null);
	}
}
