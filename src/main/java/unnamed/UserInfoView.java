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
        inflate(context, 2130903064, this);
        activity.setTitleBar(getResources().getString(2131165349), null);
        SharedPreferences prefs = activity.getSharedPreferences("login", 0);
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        ((TextView) findViewById(R.id.lblUserName)).setText(activity.getString(2131165350) + "：" + username);
        TextView lblUserPwd = (TextView) findViewById(R.id.lblUserPwd);
        if ("".equals(password)) {
            password = activity.getString(2131165403);
        }
        lblUserPwd.setText(activity.getString(2131165352) + "：" + password);
        TextView btnLogout = (TextView) findViewById(R.id.btnLogout);
        String loginStr = activity.getSharedPreferences("login", 0).getString("loginstr", "");
        if (loginStr.equals("")) {
            btnLogout.setText(getResources().getString(2131165229));
        }
        btnLogout.setOnClickListener(new UserInfoClickListener(this, activity, loginStr));
    }
}
