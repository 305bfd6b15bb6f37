/*
 * Toggles playback. While the player is playing, a click shows the play icon and pauses; otherwise
 * it shows the pause icon and starts.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.MediaPlayerActivity;
import cn.zhui.client2441821.R;

public final class PlayPauseListener implements View.OnClickListener
{
	
	private MediaPlayerActivity activity;
	
	public PlayPauseListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (MediaPlayerActivity.getPlayer(activity).isPlaying())
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(
					R.drawable.media_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		}
		else
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(
					R.drawable.media_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}
