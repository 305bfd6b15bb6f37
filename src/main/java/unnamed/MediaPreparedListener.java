/*
 * Runs once the player is prepared. It swaps the loading indicator for the time view, sets the
 * title, starts playback, and schedules a progress tick every second after a one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2441821.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener
{
	final MediaPlayerActivity activity;
	public MediaPreparedListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer player)
	{
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		player.start();
		// Each call adds another repeating task to the scheduler.
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}

}
