/*
 * Click listener that finishes the given activity when its view is clicked, closing that screen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.BaseActivity;

public final class FinishClickListener implements View.OnClickListener
{
	private BaseActivity activity;
	
	public FinishClickListener(BaseActivity tActivity) {
		activity = tActivity;
	}
	
	public final void onClick(View view)
	{
	    activity.finish();
	}
}
