/*
 * Handles the user-info button. With a stored login string it asks the user to confirm logout,
 * with OK and cancel listeners. With an empty one it offers login, register or later. Each button
 * gets its own listener that receives this object and so can reach the view and activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2441821.UserInfoActivity;

final class UserInfoClickListener implements View.OnClickListener {
    final UserInfoView owner;
    private String loginString;

    UserInfoClickListener(UserInfoView view, UserInfoActivity activity, String loginStr) {
        this.owner = view;
        this.loginString = loginStr;
    }

    @Override
    public final void onClick(View view) {
        // loginString was read once when the view was built, so this choice does not follow later
        // login changes.
        if (!this.loginString.equals("")) {
            new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.logout_confirm).setPositiveButton(R.string.dialog_ok, new LogoutClickListener(this)).setNegativeButton(R.string.dialog_cancel, new CancelLogoutListener(this)).show();
        } else {
            new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(this.owner.activity.getString(R.string.login_required)).setPositiveButton(R.string.button_login, new LoginDialogLoginListener(this)).setNeutralButton(R.string.button_register, new LoginDialogRegisterListener(this)).setNegativeButton(R.string.button_later, new LoginDialogNegativeListener(this)).show();
        }
    }
}
