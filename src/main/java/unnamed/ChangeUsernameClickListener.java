package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2441821.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener
{
	final ChangeUsernameView parentView;
	
	final EditText oldUsernameField;
	
	final EditText newUsernameField;
	
	ChangeUsernameClickListener(ChangeUsernameView handler, ChangeUsernameActivity parent, EditText oldUsernameField, EditText newUsernameField)
	{
		super();
		this.parentView = handler;
		this.oldUsernameField = oldUsernameField;
		this.newUsernameField = newUsernameField;
	}
	

	
	@Override
    public final void onClick(View v)
	{
		new Thread(new ChangeUsernameTask(this)).start();
	}
}
