/*
 * Login button handler. It trims the username and password and starts the login task on a new
 * thread only when both are non-empty. Blank input does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2441821.LoginActivity;

final class LoginClickListener implements View.OnClickListener
{
	final LoginView parentView;
	
	private EditText usernameField;
	
	private EditText passwordField;
	
	LoginClickListener(LoginView parentView, LoginActivity parent, EditText usernameField, EditText passwordField)
	{
		super();
		this.parentView = parentView;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}
	
	@Override
    public final void onClick(View v)
	{
		// Because the input is trimmed, a password of only spaces counts as empty, and leading or
		// trailing spaces are never sent.
		String un = usernameField.getText().toString().trim();
		String pw = passwordField.getText().toString().trim();
		if (un == null || pw == null || un.equals("") || pw.equals(""))
		{
		}
		else
		{
			new Thread(new LoginTask(this, un, pw)).start();
		}
	}
}
