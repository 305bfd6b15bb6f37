/*
 * Touch listener that shows the image viewer's controls on any touch event, returning false so the
 * view still handles the event normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controls.show();
		return false;
	}

}
