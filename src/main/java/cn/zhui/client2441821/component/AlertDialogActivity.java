/*
 * Opens a non-cancelable alert built from the launching intent's extras. It keeps the mode flag,
 * the "UIControl" value and the ActionItem, and the static getters expose them to code holding the
 * activity, such as the two listeners given it.
 */
package cn.zhui.client2441821.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2441821.R;
import unnamed.ActionItem;
import unnamed.AlertBackKeyListener;
import unnamed.AlertClickListener;

/**
 * Shows an action's outcome ("ReturnCode") as a dialog. A successful outcome ("Status") is in
 * result mode: its button applies the item's "UIControl"; otherwise the button runs "ActionItem".
 */
public class AlertDialogActivity extends Activity {
    private boolean resultMode;
    private int resultCode;
    private ActionItem redirect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultMode = getIntent().getBooleanExtra("Status", false);
        // Defaults to 0 when the extra is absent.
        resultCode = getIntent().getIntExtra("UIControl", 0);
        redirect = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // The button is labelled with the item's title, or with the close string when there is no
        // item or its title is empty.
        String title = redirect == null || redirect.title.equals("") ? getString(R.string.CloseButtonString)
                : redirect.title;
        // setCancelable(false) stops back and outside touches from dismissing the dialog on their
        // own; key presses go to AlertBackKeyListener instead.
        new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title)
                .setMessage(getIntent().getStringExtra("ReturnCode")).setPositiveButton(title, new AlertClickListener(this))
                .setOnKeyListener(new AlertBackKeyListener(this)).setCancelable(false).show();
    }

    public static boolean isResultMode(AlertDialogActivity activity) {
        return activity.resultMode;
    }

    public static int getResultCode(AlertDialogActivity activity) {
        return activity.resultCode;
    }

    public static ActionItem getRedirectUrl(AlertDialogActivity activity) {
        return activity.redirect;
    }
}
