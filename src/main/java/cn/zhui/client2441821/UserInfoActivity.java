package cn.zhui.client2441821;

import android.os.Bundle;

import unnamed.UserInfoView;

/** The stored login; logs out, or offers login and register. */
public class UserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UserInfoView(this, this));
    }
}
