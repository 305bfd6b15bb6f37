/*
 * Lets the user drag a floating view up and down in HTML mode, and tap it to open the menu. The
 * touch state (last raw Y, moved and touching flags) lives on the activity and is reached through
 * its static accessors. A press resets that state, and each move shifts this view and the handle
 * view together by the finger's offset. A release without a drag shows the menu and hides the
 * handle and the overlay.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.HtmlModeActivity;

final class HtmlDragTouchListener implements View.OnTouchListener
{
	private HtmlModeHolder holder;
	
	HtmlDragTouchListener(HtmlModeHolder holder)
	{
		this.holder = holder;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastY(this.holder.parent.activity, (int)event.getRawY());
			HtmlModeActivity.setMoved(this.holder.parent.activity, false);
			HtmlModeActivity.setTouching(this.holder.parent.activity, true);
			break;
		case MotionEvent.ACTION_MOVE:
			int offsetY = (int)event.getRawY();
			offsetY -= HtmlModeActivity.getLastY(this.holder.parent.activity);
			int handleLeft = HtmlModeActivity.getHandleView(this.holder.parent.activity).getLeft(); 
			int viewLeft = v.getLeft();
			int cury = v.getTop();
			cury+=(offsetY);
			int handleRight = HtmlModeActivity.getHandleView(this.holder.parent.activity).getRight(); 
			int viewRight = v.getRight();
			int curbottom = v.getBottom();
			curbottom+=(offsetY);
			// A move is applied only once the shift passes 5 pixels. For example, last Y 300 and
			// raw Y 304 give an offset of 4, so nothing moves. Last Y stays 300 in that case, so
			// small moves add up.
			if(HtmlModeActivity.isTouching(this.holder.parent.activity) && (Math.abs(cury - v.getTop()) > 5 || Math.abs(curbottom - v.getBottom()) > 5))
			{
				// Clamping keeps the view between 0 and the activity's max bottom while keeping
				// its height. For example, height 80, max bottom 1000 and a computed bottom of
				// 1020 become top 920 and bottom 1000.
				if(cury < 0)
				{
					cury = 0;
					curbottom = 0+v.getHeight();   		    					
				}
				if(curbottom > HtmlModeActivity.getMaxBottom(this.holder.parent.activity))
				{
					curbottom = HtmlModeActivity.getMaxBottom(this.holder.parent.activity);
					cury = curbottom-v.getHeight();
				}
				v.layout(viewLeft, cury, viewRight, curbottom);  
				HtmlModeActivity.getHandleView(this.holder.parent.activity).layout(handleLeft, cury, handleRight, curbottom);
				HtmlModeActivity.setLastY(this.holder.parent.activity, (int)event.getRawY());
				HtmlModeActivity.setMoved(this.holder.parent.activity, true);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Any move past the threshold marks a drag, so lifting after it does not open the
			// menu.
			if (!HtmlModeActivity.isMoved(this.holder.parent.activity)) {
				if(HtmlModeActivity.getMenuView(this.holder.parent.activity).getVisibility() != View.VISIBLE)
				{
					HtmlModeActivity.getMenuView(this.holder.parent.activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getHandleView(this.holder.parent.activity).setVisibility(View.GONE);
					HtmlModeActivity.getOverlayView(this.holder.parent.activity).setVisibility(View.GONE);
				}
			}
			HtmlModeActivity.setTouching(this.holder.parent.activity, false);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still run.
		return false;
	}

}
