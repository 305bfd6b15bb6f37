/*
 * Tab click listener fixed to one page index; a click selects that page on the activity, passing
 * true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.BaseActivity;

public final class ActivityTabClickListener implements View.OnClickListener
{
	private BaseActivity activity;
	private int page;
	
	public ActivityTabClickListener(BaseActivity tActivity, int tPage) {
		activity = tActivity;
		page = tPage;
	}
	
	public final void onClick(View view)
	{
	    activity.selectPage(page, true);
	}
}
