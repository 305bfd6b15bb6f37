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
        if (!this.loginString.equals("")) {
            new AlertDialog.Builder(this.owner.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165375).setPositiveButton(2131165221, new LogoutClickListener(this)).setNegativeButton(2131165222, new CancelLogoutListener(this)).show();
        } else {
            new AlertDialog.Builder(this.owner.activity).setIcon(2130837662).setTitle(2131165224).setMessage(this.owner.activity.getString(2131165678)).setPositiveButton(2131165228, new LoginDialogLoginListener(this)).setNeutralButton(2131165264, new LoginDialogRegisterListener(this)).setNegativeButton(2131165265, new LoginDialogNegativeListener(this)).show();
        }
    }
}
