/*
 * Click handler that closes the image viewer activity it was given by finishing it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.ImageViewerActivity;

public final class CloseActivityClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public CloseActivityClickListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}
    
	public final void onClick(View v) {
		activity.finish();
	}

}
