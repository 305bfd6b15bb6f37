/*
 * Runs on the scheduler thread each tick and only posts an update runnable to the activity's
 * handler, so the player and views are touched from the handler's thread.
 */
package unnamed;

import cn.zhui.client2441821.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable
{
	final MediaPreparedListener listener;
	ProgressTimerTask(MediaPreparedListener listener)
	{
		this.listener = listener;
	}
	@Override
    public final void run()
    {
		MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdateRunnable(this));
    }
}
