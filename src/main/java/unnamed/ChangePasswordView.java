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
		inflate(context, 2130903063, this);
		EditText passwordtext = (EditText) findViewById(2131296344);
		EditText passwordnewtext= (EditText) findViewById(R.id.usernewpassword);
		TextView loginbutton = (TextView)findViewById(2131296346);
		loginbutton.setOnClickListener(new ChangePasswordClickListener(this, parent, passwordtext, passwordnewtext));
		parent.setTitleBar(getResources().getString(2131165347), null);
	}
}
