/*
 * Shows the load-error alert with the exception's message, a retry button that reloads and a back
 * button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListGalleryView;

//加载失败任务
final class GalleryLoadErrorRunnable implements Runnable
{
	/**
	 * Package-visible so both button listeners can reach the gallery through it.
	 */
	final GalleryLoadRunnable loadTask;
	private Exception exception;
	
	GalleryLoadErrorRunnable( GalleryLoadRunnable g, Exception e ){
	    loadTask = g;
	    exception = e;
	}
	@Override
	public final void run(){
	    // Any exception while building or showing the dialog is dropped, and the failure then goes
	    // unreported.
	    try {
    		 new AlertDialog.Builder(CListGalleryView.getActivity(loadTask.gallery))
    		.setIcon(R.drawable.ic_dialog_alert)
    		.setTitle(R.string.network_error)
    		.setMessage(exception.getMessage())
    		.setPositiveButton(R.string.retry, new GalleryErrorRetryListener( this ))
    		.setNegativeButton(R.string.back, new GalleryErrorCancelListener( this ))
    		.show();	    	
	    } catch ( Exception e) {
	    }
	}
}
