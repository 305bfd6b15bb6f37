/*
 * Handles the back button of the load-error dialog by finishing the activity that hosts the
 * gallery, which it reaches through the error runnable's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.CListGalleryView;

/**
 * 取消
 * 
 * 
 */
final class GalleryErrorCancelListener  implements DialogInterface.OnClickListener {
    private GalleryLoadErrorRunnable errorRunnable;
    GalleryErrorCancelListener( GalleryLoadErrorRunnable r ) {
        errorRunnable = r;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        CListGalleryView.getActivity(errorRunnable.loadTask.gallery).finish();
    }
}
