/*
 * Logs the user out when its dialog button is pressed. It clears the in-memory login string and
 * blanks the saved login string, user name and password in the "login" preferences. It then resets
 * TSID and haveSend in the app's default preferences through PreferenceStore, and finishes the
 * owner activity with result code 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutClickListener
  implements DialogInterface.OnClickListener
{
  private UserInfoClickListener listener;

  LogoutClickListener(UserInfoClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ApiConfig.loginStr = "";
    SharedPreferences.Editor editor = this.listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    editor.putString("loginstr", "");
    editor.putString("username", "");
    editor.putString("password", "");
    // commit writes synchronously, so the cleared credentials are on disk before the activity
    // finishes.
    editor.commit();
    this.listener.owner.activity.setResult(1);
    SharedPreferences preferences = this.listener.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client2441821_preferences", Context.MODE_PRIVATE);
    PreferenceStore store = new PreferenceStore(preferences);
    store.putString("TSID", "");
    store.putBoolean("haveSend", false);
    this.listener.owner.activity.finish();
  }
}
