package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.component.ModulePageLayout;

/**
 * Marks this point gallery touched while a finger is down or moving.
 */
final class PointGalleryTouchListener
		implements View.OnTouchListener {
	private PointGalleryView pointGallery;

	PointGalleryTouchListener(PointGalleryView paramGalleryPageLayout,
							  ModulePageLayout paramModulePageLayout) {
		this.pointGallery = paramGalleryPageLayout;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE; 1 (ACTION_UP) and 3 (ACTION_CANCEL) clear
		// the flag.
		// Always returning false keeps gallery scrolling intact.
		if ((paramMotionEvent.getAction() == 0) || (paramMotionEvent.getAction() == 2)) {
			ModulePageLayout.getTouchStates(this.pointGallery.moduleLayout)
					.set(this.pointGallery.pageIndex, Boolean.valueOf(true));
			return false;
		} else {
			if ((paramMotionEvent.getAction() == 1) || (paramMotionEvent.getAction() == 3))
				ModulePageLayout.getTouchStates(this.pointGallery.moduleLayout).set(this.pointGallery.pageIndex,
						Boolean.valueOf(false));
		}
		return false;
	}
}
