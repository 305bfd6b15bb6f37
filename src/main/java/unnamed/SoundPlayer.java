/*
 * Loads the shake sound into a SoundPool that plays one stream at a time on the music stream, and
 * maps key 1 to the sound id that load returns.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import cn.zhui.client2441821.R;

/** The shake screen's sounds: key 1 is the shake sound. */
public final class SoundPlayer {
    public AudioManager audioManager;
    public SoundPool soundPool;
    public Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

    public SoundPlayer(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // load returns the id at once and finishes loading in the background, so the id exists
        // before the sound is ready.
        soundIds.put(1, soundPool.load(context, R.raw.shake_sound, 1));
    }
}
