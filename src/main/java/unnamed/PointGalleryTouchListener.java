/*
 * Mirrors the finger state on a PointGalleryView's gallery into the parent's shared touch-state
 * list, at the slot that view reserved when it was built; PointAutoScrollTask clears the same slot
 * on each tick.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.component.ModulePageLayout;

final class PointGalleryTouchListener
		implements View.OnTouchListener {
	private PointGalleryView pointGallery;

	PointGalleryTouchListener(PointGalleryView pointGallery,
							  ModulePageLayout paramModulePageLayout) {
		this.pointGallery = pointGallery;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// ACTION_DOWN and ACTION_MOVE set the flag; ACTION_UP and ACTION_CANCEL clear it.
		// Always returning false keeps gallery scrolling intact.
		if ((paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) || (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE)) {
			ModulePageLayout.getTouchStates(this.pointGallery.moduleLayout)
					.set(this.pointGallery.pageIndex, Boolean.valueOf(true));
			return false;
		} else {
			// Any other action, such as a pointer change from a second finger, leaves the stored
			// flag unchanged.
			if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) || (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL))
				ModulePageLayout.getTouchStates(this.pointGallery.moduleLayout).set(this.pointGallery.pageIndex,
						Boolean.valueOf(false));
		}
		return false;
	}
}
