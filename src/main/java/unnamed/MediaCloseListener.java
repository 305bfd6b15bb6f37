/*
 * Click handler that closes the media player screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener
{
	
	private MediaPlayerActivity activity;
	
	public MediaCloseListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
	
}
