package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2441821.BaseActivity;

/**
 * Asks for a login on a screen that needs one: Login and Register open their screens for request
 * code 1, and the screen refreshes when one of them comes back with RESULT_OK.
 */
public final class LoginPromptOwner implements ActivityResultListener {
    final LoginPromptHost host;

    public LoginPromptOwner(Activity activity) {
        this.host = new LoginPromptHost(activity);
    }

    public void show() {
        // Only a BaseActivity passes results on, so on any other activity the refresh never
        // happens.
        if (host.activity instanceof BaseActivity) {
            ((BaseActivity) host.activity).addActivityResultListener(this);
        }
        // These resource ids are passed as plain numbers and must match the generated R values.
        new AlertDialog.Builder(host.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165678)
                .setPositiveButton(2131165228, new OpenLoginClickListener(this))
                .setNeutralButton(2131165264, new OpenRegisterClickListener(this))
                .setNegativeButton(2131165265, null).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A bare ActionItem carrying only the REFRESH type, dispatched with no data.
            ActionItem refresh = new ActionItem();
            refresh.actionType = ActionDispatcher.REFRESH;
            ActionDispatcher.dispatch(host.activity, refresh, null);
        }
    }
}
