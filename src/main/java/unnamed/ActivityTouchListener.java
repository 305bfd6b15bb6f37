/*
 * Touch listener that tells the activity about every touch on the view it is attached to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener
{
	private BaseActivity activity;
	
	public ActivityTouchListener(BaseActivity tActivity) {
		activity = tActivity;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		activity.onPageTouched();
		
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
