/*
 * On each page touch, clears the activity's focus and lets the main layout take touches only while
 * the module page layout is not locked.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.component.ModulePageLayout;

public final class ModulePageTouchCallbackImpl implements PageTouchCallback {
	private ModulePageLayout pageLayout;
	private BaseActivity activity;
	
	public ModulePageTouchCallbackImpl(ModulePageLayout l, BaseActivity a) {
		this.pageLayout = l;
		this.activity = a;
	}

	@Override
	public void onPageTouch(MotionEvent event) {
		activity.clearFocus();
		
		if (ModulePageLayout.isLocked(pageLayout)) {
			activity.mainLayout.setTouchable(false);
		} else {
			activity.mainLayout.setTouchable(true);
		}
	}
}
