package cn.zhui.client2441821;

import android.app.Activity;
import android.os.Bundle;

public class main extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
    }
}
