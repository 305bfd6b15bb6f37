/*
 * A dialog click listener whose constructor and onClick ignore their arguments and do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.ShareActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(ShareActivity shareActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
