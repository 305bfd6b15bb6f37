/*
 * Plays the media at extra "MediaUrl": onCreate binds the layout's views, attaches listeners that
 * are each given this activity, and starts asynchronous preparation. The activity owns one
 * MediaPlayer, one single-thread scheduler and a Handler, and exposes them with its views through
 * static getters for those listeners to share. A setup failure shows its message in the title
 * view. onDestroy shuts the scheduler down before releasing the player, then calls the superclass.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseListener;

/** Plays the media of extra "MediaUrl" with its time, a seek bar, play/pause and close. */
public class MediaPlayerActivity extends Activity {
    /**
     * The no-argument Handler binds to the creating thread's looper, here the main thread, so
     * posts to it run on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * One worker thread, so scheduled tasks run one after another, never at the same time.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final MediaPlayer player = new MediaPlayer();
    private View loadingView;
    private TextView timeView;
    private TextView titleView;
    private SeekBar seekBar;
    private ImageView playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        loadingView = findViewById(R.id.media_loading);
        timeView = (TextView) findViewById(R.id.media_time);
        titleView = (TextView) findViewById(R.id.media_title);
        seekBar = (SeekBar) findViewById(R.id.media_seek);
        playButton = (ImageView) findViewById(R.id.media_play_button);
        playButton.setOnClickListener(new PlayPauseListener(this));
        seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
        // Attached before prepareAsync so the prepared callback has a listener to reach.
        player.setOnPreparedListener(new MediaPreparedListener(this));
        try {
            player.setDataSource(getIntent().getStringExtra("MediaUrl"));
            player.prepareAsync();
        } catch (Exception e) {
            // A failure from either call leaves the player unprepared and shows its message in
            // place of the title; String.valueOf turns a null message into "null".
            titleView.setText(String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the scheduler first, cancelling waiting tasks and interrupting a running one,
        // before the player those tasks may use is released.
        scheduler.shutdownNow();
        player.release();
        super.onDestroy();
    }

    /** "mm:ss" of a time in milliseconds. */
    public static String formatTime(int millis) {
        // Minutes are not capped at 59: 3725000 ms gives 3725000 / 60000 = 62 minutes and 3725 %
        // 60 = 5 seconds, so "62:05"; negative input gives negative fields.
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    public static View getLoadingView(MediaPlayerActivity a) {
        return a.loadingView;
    }

    public static TextView getTimeView(MediaPlayerActivity a) {
        return a.timeView;
    }

    public static TextView getTitleView(MediaPlayerActivity a) {
        return a.titleView;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
        return a.scheduler;
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity a) {
        return a.player;
    }

    public static ImageView getPlayButton(MediaPlayerActivity a) {
        return a.playButton;
    }

    public static Handler getHandler(MediaPlayerActivity a) {
        return a.handler;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity a) {
        return a.seekBar;
    }
}
