/*
 * Click listener that hides the activity's overlay view with GONE, so the overlay also stops
 * taking layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener
{
	private BaseActivity activity;
	
	public HideViewClickListener(BaseActivity tActivity) {
		activity = tActivity;
	}
	
	public final void onClick(View view)
	{
	    activity.overlayView.setVisibility(View.GONE);
	}
}
