/*
 * Refreshes the time text and the seek bar while the player is playing. When paused, nothing
 * changes.
 */
package unnamed;

import cn.zhui.client2441821.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable
{
	private ProgressTimerTask timerTask;

	ProgressUpdateRunnable(ProgressTimerTask timerTask)
	{
		this.timerTask = timerTask;
	}

	@Override
    public final void run()
	{
		if (MediaPlayerActivity.getPlayer(timerTask.listener.activity).isPlaying())
        {
            // The position is held as a float so the division below is done in floating point, not
            // truncated to zero.
            float currentposition = MediaPlayerActivity.getPlayer(timerTask.listener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(timerTask.listener.activity).getDuration();
            MediaPlayerActivity.getTimeView(timerTask.listener.activity).setText(MediaPlayerActivity.formatTime((int) currentposition) + " / "
                    + MediaPlayerActivity.formatTime(duration));

            // Example: at 30000 ms of a 120000 ms track, with a bar max of 100, the progress is
            // 0.25 × 100 = 25.
            MediaPlayerActivity.getSeekBar(timerTask.listener.activity).setProgress(
                    (int) (currentposition / duration * MediaPlayerActivity.getSeekBar(timerTask.listener.activity).getMax()));

        }
	}
}
