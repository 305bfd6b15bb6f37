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
		inflate(context, 2130903057, this);
		EditText usernametext = (EditText) findViewById(2131296328);
		EditText passwordtext= (EditText) findViewById(2131296329);
		TextView loginbutton = (TextView)findViewById(2131296331);
		loginbutton.setOnClickListener(new ChangeUsernameClickListener(this, parent, passwordtext, usernametext));
		parent.setTitleBar(getResources().getString(2131165346), null);
	}
}
