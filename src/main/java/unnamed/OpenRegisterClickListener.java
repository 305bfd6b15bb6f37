/*
 * Dialog button handler that opens RegActivity with the "isExtends" extra set to true. It is
 * started for a result with request code 1 from the activity of the owner's host.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2441821.RegActivity;

final class OpenRegisterClickListener implements DialogInterface.OnClickListener {
    private LoginPromptOwner owner;

    OpenRegisterClickListener(LoginPromptOwner loginPromptOwner) {
        this.owner = loginPromptOwner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent();
        intent.setClass(this.owner.host.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.host.activity.startActivityForResult(intent, 1);
    }
}
