package cn.zhui.client2441821;

import android.os.Bundle;

import unnamed.RegisterFormView;

/** Register a user name and password; RESULT_OK when registered. */
public class RegActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RegisterFormView(this, this));
    }
}
