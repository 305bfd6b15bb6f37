/*
 * Builds the change-password screen. It inflates the layout into this RelativeLayout, wires the
 * submit button to a listener that holds both password fields, and sets the activity's title bar.
 * The activity reference is kept here because the listener and the task reach the activity through
 * this view.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.ChangePasswordActivity;
import cn.zhui.client2441821.R;

public final class ChangePasswordView extends RelativeLayout
{
	final ChangePasswordActivity activity;
	
	public ChangePasswordView(ChangePasswordActivity parent, Context context)
	{
		super(context);
		this.activity = parent;
		inflate(context, R.layout.change_password, this);
		EditText oldpasswordtext = (EditText) findViewById(R.id.old_password);
		EditText passwordnewtext= (EditText) findViewById(R.id.usernewpassword);
		TextView submitbutton = (TextView)findViewById(R.id.change_password_submit);
		// The order of the two fields fixes which one the listener treats as the old password and
		// which as the new one.
		submitbutton.setOnClickListener(new ChangePasswordClickListener(this, parent, oldpasswordtext, passwordnewtext));
		parent.setTitleBar(getResources().getString(R.string.change_password_title), null);
	}
}
