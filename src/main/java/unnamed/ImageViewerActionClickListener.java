/*
 * Click handler that calls toggle on the image viewer's controls on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.ImageViewerActivity;

public final class ImageViewerActionClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerActionClickListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.controls.toggle();
	}

}
