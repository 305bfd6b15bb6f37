package unnamed;

import cn.zhui.client2441821.view.CListGalleryView;

//加载结果状态非成功时显示状态对话框
final class GalleryStatusDialogRunnable implements Runnable{
    private ActionDialogInfo status;
    private String        message;
    private GalleryLoadRunnable loadTask;

    /**
     * Must run on the UI thread, since it shows a dialog; the gallery's activity is the dialog's
     * context.
     */
    GalleryStatusDialogRunnable(GalleryLoadRunnable runnable,  ActionDialogInfo l,  String s) {
        loadTask  = runnable;
        status    = l;
        message   = s;
    }
    
    @Override
    public final void run() {
        // Shows the status dialog for a load that returned a non-success status.
        loadTask.gallery.showStatusDialog( CListGalleryView.getActivity(loadTask.gallery), status);
    }
}
