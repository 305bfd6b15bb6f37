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
		inflate(context, 2130903100, this);
		EditText usernametext = (EditText) findViewById(2131296393);
		EditText passwordtext= (EditText) findViewById(2131296519);
		TextView loginbutton = (TextView)findViewById(2131296520);
		loginbutton.setOnClickListener(new LoginClickListener(this, parent, usernametext, passwordtext));
		parent.setTitleBar(getResources().getString(2131165353), null);
	}
}
