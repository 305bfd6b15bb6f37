package cn.zhui.client2441821;

import android.os.Bundle;
import android.widget.RelativeLayout;

import unnamed.RegisterFormView;

/** Register a user name and password; RESULT_OK when registered. */
public class RegActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout.addView(new RegisterFormView(this, this), new RelativeLayout.LayoutParams(-1, -1));
    }
}
