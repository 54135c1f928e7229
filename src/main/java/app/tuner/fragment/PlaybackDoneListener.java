/*
 * When a sound finishes, resets the tuner fragment's in-tune count to zero, releases its sound
 * player and speaks a completion message through TtsManager.
 */
package app.tuner.fragment;

import app.tuner.audio.SoundPlayer;
import app.tuner.audio.TtsManager;

public class PlaybackDoneListener implements SoundPlayer.PlaybackListener {

    public final TunerFragment fragment;

    public PlaybackDoneListener(TunerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackEnded() {
        TunerFragment.setInTuneCount(fragment, 0);
        TunerFragment.getSoundPlayer(fragment).release();
        TtsManager.getInstance().speak("非常好，调试完成");
    }
}
