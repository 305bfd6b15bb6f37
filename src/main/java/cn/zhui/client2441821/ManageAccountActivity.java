package cn.zhui.client2441821;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account rows: change user name, change password, login, user info. */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ManageAccountView(this, this));
    }
}
