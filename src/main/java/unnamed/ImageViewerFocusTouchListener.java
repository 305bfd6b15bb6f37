/*
 * Touch listener for the image viewer. It shows the controls on every touch event and gives the
 * touched view focus on press and release if it lacks it. The event is never consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerFocusTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent e) {
		this.activity.controls.show();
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
