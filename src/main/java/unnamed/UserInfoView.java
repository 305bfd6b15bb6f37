/*
 * Inflates the user-info layout, sets the title bar and fills the username and password labels
 * from the "login" preferences. The bottom button keeps its layout text while logged in and
 * becomes a login button when no login string is stored. Its click listener receives that string
 * to choose between the logout and login dialogs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.user_info, this);
        activity.setTitleBar(getResources().getString(R.string.user_info_title), null);
        SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        ((TextView) findViewById(R.id.lblUserName)).setText(activity.getString(R.string.label_username) + "：" + username);
        TextView lblUserPwd = (TextView) findViewById(R.id.lblUserPwd);
        // Registration stores an empty password, so those accounts show the not-shown text instead
        // of a blank.
        if ("".equals(password)) {
            password = activity.getString(R.string.password_not_shown);
        }
        lblUserPwd.setText(activity.getString(R.string.label_password) + "：" + password);
        TextView btnLogout = (TextView) findViewById(R.id.btnLogout);
        // The preferences are read again here; both reads use the same "login" file.
        String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if (loginStr.equals("")) {
            btnLogout.setText(getResources().getString(R.string.login_button_text));
        }
        btnLogout.setOnClickListener(new UserInfoClickListener(this, activity, loginStr));
    }
}
