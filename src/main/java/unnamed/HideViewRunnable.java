/*
 * Runnable form of hiding the overlay: when run, it sets the activity's overlay view to GONE.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.BaseActivity;

public final class HideViewRunnable implements Runnable
{
	private BaseActivity activity;
	
	public HideViewRunnable(BaseActivity tActivity) {
		activity = tActivity;
	}
	
	public final void run()
	{
		activity.overlayView.setVisibility(View.GONE);
	}
}
