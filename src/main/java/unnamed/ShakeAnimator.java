/*
 * Reacts to one shake of a CShakeView unless that view is locked. With no result on screen it
 * starts a fresh shake; otherwise it animates the current result view picked by item type, then
 * resets and shakes again. Either way the hint is hidden and a shake sound plays.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2441821.view.CShakeView;

public class ShakeAnimator {
    public final CShakeView shakeView;

    public ShakeAnimator(final CShakeView paramCShakeView) {
        this.shakeView = paramCShakeView;
    }

    public void shake() {
        if (!CShakeView.isLocked(this.shakeView)) {
            // No result is on screen, so a plain shake starts.
            if (CShakeView.getResultLayout(this.shakeView).getVisibility() == View.GONE)
                this.shakeView.startShake();
            else {
                // Item types 11, 12, 18 and 19 each map to one result view that gets the shared
                // result animation; other types skip the animation but still reset.
                switch (CShakeView.getItemType(this.shakeView)) {
                    case 11:
                         CShakeView.getFirstResultView(this.shakeView).startAnimation(
                                CShakeView.getResultAnimation(this.shakeView));
                        break;
                    case 12:
                        CShakeView.getSecondResultView(this.shakeView).startAnimation(
                                CShakeView.getResultAnimation(this.shakeView));
                        break;
                    case 18:
                        CShakeView.getThirdResultView(this.shakeView).startAnimation(
                                CShakeView.getResultAnimation(this.shakeView));
                        break;
                    case 19:
                        CShakeView.getFourthResultView(this.shakeView).startAnimation(
                                CShakeView.getResultAnimation(this.shakeView));
                        break;
                    default:
                        break;
                }
                this.shakeView.resetAndShake();
            }
            // INVISIBLE rather than GONE, so the hint still takes its space and the layout does
            // not shift.
            CShakeView.getHintView(this.shakeView).setVisibility(
                    View.INVISIBLE);
            SoundPlayer localSoundPlayer = CShakeView.getSoundPlayer(this.shakeView);
            // Play the shake sound at the current music stream volume.
            float volume = (float) localSoundPlayer.audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC)
                    / localSoundPlayer.audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The sound stored under key 1 plays at priority 1, looping 0 times, at normal rate;
            // with a music volume of 5 out of 15, both channels get 0.33.
            localSoundPlayer.soundPool.play(
                    localSoundPlayer.soundIds.get(1), volume, volume, 1, 0, 1.0F);
        }
    }
}
