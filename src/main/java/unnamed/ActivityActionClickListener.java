/*
 * Click listener that sends any click on its view to the activity's action handler, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.BaseActivity;

public final class ActivityActionClickListener implements View.OnClickListener
{
	private BaseActivity activity;
	
	public ActivityActionClickListener(BaseActivity tActivity) {
		activity = tActivity;
	}
	
	public final void onClick(View view)
	{
	    activity.actionHandler.handle();
	}
}
