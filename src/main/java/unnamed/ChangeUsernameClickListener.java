/*
 * Submit-button handler for the change-username screen. It keeps the owning view plus the password
 * and new-name fields, and each click starts the rename task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2441821.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener
{
	final ChangeUsernameView parentView;
	
	final EditText passwordField;
	
	final EditText newUsernameField;
	
	ChangeUsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity parent, EditText passwordField, EditText newUsernameField)
	{
		super();
		this.parentView = view;
		this.passwordField = passwordField;
		this.newUsernameField = newUsernameField;
	}
	

	
	@Override
    public final void onClick(View v)
	{
		// Each click starts a separate thread, so the network request never blocks the UI thread.
		new Thread(new ChangeUsernameTask(this)).start();
	}
}
