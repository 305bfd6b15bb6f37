/*
 * Submit-button handler for the change-password screen. It keeps the owning view and both password
 * fields so the background task can reach them, and each click starts that task.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2441821.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
	final ChangePasswordView parentView;
	
	final EditText oldPasswordField;
	
	final EditText newPasswordField;
	
	ChangePasswordClickListener(ChangePasswordView view, ChangePasswordActivity parent, EditText oldPasswordField, EditText newPasswordField)
	{
		super();
		this.parentView = view;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}
	

	
	@Override
    public final void onClick(View v)
	{
		// The request runs off the UI thread. Each click starts its own thread, so repeated taps
		// send repeated requests.
		new Thread(new ChangePasswordTask(this)).start();
	}
}
