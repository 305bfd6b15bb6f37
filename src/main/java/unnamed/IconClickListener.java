/*
 * Click handler for the HTML-mode icon. It runs the task's first action item, cancels the pending
 * splash-hide callback and hides the splash at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener
{
	private IconLoadTask task;
	
	IconClickListener(IconLoadTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		// With an empty action list a click does nothing.
		if(this.task.items.size() > 0)
		{
			ActionDispatcher.dispatch(this.task.activity, (ActionItem)this.task.items.get(0), null); 
			this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(this.task.activity));
			HtmlModeActivity.getSplashView(this.task.activity).setVisibility(View.GONE);
		}
	}

}
