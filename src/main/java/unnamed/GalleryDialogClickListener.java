/*
 * Handles a tap in a status dialog whose options list the status actions first and an optional
 * retry entry after them. An index inside the action list dispatches that action. The index just
 * past the list starts a fresh load thread unless noRetry is set, and any other index does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2441821.view.CListGalleryView;

/**
 * 对话框选项点击
 * 
 * 
 */
public final class GalleryDialogClickListener implements DialogInterface.OnClickListener {
    private CListGalleryView gallery;
    private ActionDialogInfo status;
    private CharSequence[] items;
    private Context context;

    public GalleryDialogClickListener(CListGalleryView g, ActionDialogInfo l,
            Context c, CharSequence[] cc) {
        gallery = g;
        status = l;
        context = c;
        items = cc;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With two actions, for example, which 0 or 1 dispatches an action and which 2 retries.
        if (which < status.actions.size()) {
            ActionDispatcher
                    .dispatch(context, status.actions.get(which), null);
        } else if (which == status.actions.size() && !status.noRetry) {
            new Thread(CListGalleryView.getLoadRunnable(gallery)).start();
        } else {
        }
    }
}
