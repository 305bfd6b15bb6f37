package cn.zhui.client2441821.component;

import android.app.Activity;

/** Shows an action's outcome; the smallest version the form needs until the result alert joins. */
public class AlertDialogActivity extends Activity {
}
