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
    private ActionDialogInfo listData;
    private CharSequence[] items;
    private Context context;

    public GalleryDialogClickListener(CListGalleryView g, ActionDialogInfo l,
            Context c, CharSequence[] cc) {
        gallery = g;
        listData = l;
        context = c;
        items = cc;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Options are laid out in this order: actions first, then a retry entry at index
        // actions.size() unless noRetry is set.
        if (which < listData.actions.size()) {
            ActionDispatcher
                    .dispatch(context, (ActionItem) listData.actions.get(which), null);
        } else if (which == listData.actions.size() && !listData.noRetry) {
            new Thread(CListGalleryView.getLoadRunnable(gallery)).start();
        } else {
            // Any other index does nothing.
            CharSequence[] choices = this.items;
        }
    }
}
