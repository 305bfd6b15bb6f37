/*
 * Click listener fixed to one page index; each click asks the activity to select that page,
 * passing true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.BaseActivity;

public final class ActivityPageClickListener implements View.OnClickListener
{
	private BaseActivity activity;
	private int page;
	
	public ActivityPageClickListener(BaseActivity tActivity, int tPage) {
		activity = tActivity;
		page = tPage;
	}
	
	public final void onClick(View view)
	{
	    activity.selectPage(page, true);
	}
}
