package cn.zhui.client2441821;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account rows: change user name, change password, login, user info. */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1, -1 is MATCH_PARENT on both sides, so the account view fills mainLayout.
        mainLayout.addView(new ManageAccountView(this, this), new RelativeLayout.LayoutParams(-1, -1));
    }
}
