/*
 * Dialog button handler that opens LoginActivity with the isExtends flag set, then finishes the
 * activity reached through the UserInfoClickListener's owner, so the login screen takes its place.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2441821.LoginActivity;

final class LoginDialogLoginListener
  implements DialogInterface.OnClickListener
{
  private UserInfoClickListener listener;

  LoginDialogLoginListener(UserInfoClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(this.listener.owner.activity, LoginActivity.class);
    intent.putExtra("isExtends", true);
    this.listener.owner.activity.startActivity(intent);
    this.listener.owner.activity.finish();
  }
}
