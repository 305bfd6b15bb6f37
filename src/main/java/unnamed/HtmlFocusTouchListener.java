/*
 * Touch listener for HTML mode that can collapse the menu on touch, and gives the touched view
 * focus on press and release if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener
{
	private HtmlModeHolder holder;
	
	HtmlFocusTouchListener(HtmlModeHolder holder)
	{
		this.holder = holder;
	}

	public final boolean onTouch(View v, MotionEvent e) {
		// When hideMenuOnTouch is set and the menu is showing, the menu is hidden and the handle
		// and overlay are shown again. This is the reverse of what a tap on the drag handle does.
		if(holder.parent.activity.options.hideMenuOnTouch == true && HtmlModeActivity.getMenuView(holder.parent.activity).getVisibility() == View.VISIBLE)
		{
			HtmlModeActivity.getMenuView(holder.parent.activity).setVisibility(View.GONE);
			HtmlModeActivity.getHandleView(this.holder.parent.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getOverlayView(this.holder.parent.activity).setVisibility(View.VISIBLE);
		}
		switch(e.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			if(!v.hasFocus())
		      	v.requestFocus();
			break;
		case MotionEvent.ACTION_UP:
			if(!v.hasFocus())
				v.requestFocus();
			break;
		}
		return false;
	}

}
