/*
 * Page touch callback that ignores the motion event and tells the activity that its page was
 * touched.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2441821.BaseActivity;

public final class ActivityPageTouchCallback implements PageTouchCallback
{
	private BaseActivity activity;
	
	public ActivityPageTouchCallback(BaseActivity tActivity) {
		activity = tActivity;
	}

	@Override
	public final void onPageTouch(MotionEvent event) {
		activity.onPageTouched();
	}
}
