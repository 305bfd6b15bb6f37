/*
 * Gesture callbacks for a LayoutRelative: a down event locks the layout when it is enabled and
 * slidable, and a scroll reports itself handled only for a nearly horizontal rightward drag.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2441821.component.LayoutRelative;

public final class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative relativeLayout;

	public SlideGestureListener(LayoutRelative layout){
		relativeLayout=layout;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		if(relativeLayout.enabled) {
			if(relativeLayout.slidable)
				LayoutRelative.setLocked(relativeLayout, true);
		}
		return super.onDown(e);
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		boolean result = false;
		
		// Either event missing leaves the scroll unhandled.
		if (e1 == null || e2 == null)
			return false;
		
		if(relativeLayout.enabled) {
			if(relativeLayout.slidable) {//如果slide使能
				if(!LayoutRelative.isLocked(relativeLayout)){//如果Layout没锁定
					if (LayoutRelative.getTarget(relativeLayout) != null)	{
						LayoutRelative.getTarget(relativeLayout);
					}
				}
				
				// Rightward means e2 lies right of e1 and vertical travel stays under 6 pixels,
				// e.g. (100,50) to (140,53) returns true.
				if (e1.getX() - e2.getX() < 0 && Math.abs(e1.getY() - e2.getY()) < 6) {
					result = true;
				}
			}
		}
		
		return result;
	}


}
