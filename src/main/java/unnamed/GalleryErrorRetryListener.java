/*
 * Handles the retry button of the load-error dialog. It shows the gallery's progress dialog again,
 * then starts the gallery's load runnable on a new thread so the loading stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.CListGalleryView;

/**
 * 重试
 * 
 */
final class GalleryErrorRetryListener implements DialogInterface.OnClickListener {
    private GalleryLoadErrorRunnable errorRunnable;
    GalleryErrorRetryListener( GalleryLoadErrorRunnable r ) {
        errorRunnable = r;
    }
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGalleryView.getProgressDialog(errorRunnable.loadTask.gallery).show();
        new Thread(CListGalleryView.getLoadRunnable(errorRunnable.loadTask.gallery)).start();
    }
}
