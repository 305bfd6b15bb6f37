/*
 * Builds the change-username screen. It inflates its layout, finds the name field, password field
 * and submit button, attaches the click listener and sets the title bar. The view keeps the
 * activity so the listener and task can reach it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameView(ChangeUsernameActivity parent, Context context)
	{
		super(context);
		this.activity = parent;
		inflate(context, R.layout.change_username, this);
		EditText usernametext = (EditText) findViewById(R.id.change_username_name);
		EditText passwordtext= (EditText) findViewById(R.id.change_username_password);
		TextView submitbutton = (TextView)findViewById(R.id.change_username_submit);
		// The listener takes the password field before the name field, so they are passed in the
		// reverse of the order they were looked up.
		submitbutton.setOnClickListener(new ChangeUsernameClickListener(this, parent, passwordtext, usernametext));
		parent.setTitleBar(getResources().getString(R.string.change_username_title), null);
	}
}
