/*
 * Seeks the player when the user drags the seek bar. Progress changes made by code are ignored, so
 * the timer's setProgress calls do not cause seeks.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2441821.MediaPlayerActivity;

public final class MediaSeekBarListener implements
		SeekBar.OnSeekBarChangeListener
{
	
	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar,
			int progress, boolean fromUser)
	{
		if (fromUser)
		{
			// Example: progress 25 of max 100 on a 200000 ms track gives ratio 0.25, so the player
			// seeks to 50000 ms.
			double progressratio = (1.0 * progress / seekBar.getMax());
			int currentaudioposition = (int) (progressratio * MediaPlayerActivity
					.getPlayer(activity).getDuration());
			MediaPlayerActivity.getPlayer(activity).seekTo(currentaudioposition);
			seekBar.setProgress(progress);
		}
	}
}
