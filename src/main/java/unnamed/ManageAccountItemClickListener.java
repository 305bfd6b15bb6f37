/*
 * Opens an account screen for the tapped row of the manage-account list. Each target is started
 * with the isExtends extra set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2441821.ChangePasswordActivity;
import cn.zhui.client2441821.ChangeUsernameActivity;
import cn.zhui.client2441821.LoginActivity;
import cn.zhui.client2441821.ManageAccountActivity;
import cn.zhui.client2441821.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener
{
	private ManageAccountView parentView;
	
	ManageAccountItemClickListener(ManageAccountView parentView,
			ManageAccountActivity activity)
	{
		super();
		this.parentView = parentView;
	}
	
	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent i = new Intent();
		// Positions follow the string array in ManageAccountView: 0 rename, 1 change password, 2
		// switch account through the login screen, 3 user info. Any other position leaves the
		// intent without a target class.
		switch (position)
		{
			case 0:
				i.setClass(parentView.activity, ChangeUsernameActivity.class);
				break;
			
			case 1:
				i.setClass(parentView.activity, ChangePasswordActivity.class);
				break;
			case 2:
				i.setClass(parentView.activity, LoginActivity.class);
				break;
			case 3:
				i.setClass(parentView.activity, UserInfoActivity.class);
				break;
		}
		i.putExtra("isExtends", true);
		parentView.activity.startActivity(i);
	}
}
