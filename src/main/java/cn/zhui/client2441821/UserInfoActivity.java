package cn.zhui.client2441821;

import android.os.Bundle;
import android.widget.RelativeLayout;

import unnamed.UserInfoView;

/** The stored login; logs out, or offers login and register. */
public class UserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout.addView(new UserInfoView(this, this), new RelativeLayout.LayoutParams(-1, -1));
    }
}
