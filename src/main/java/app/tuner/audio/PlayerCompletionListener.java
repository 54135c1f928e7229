/*
 * Forwards MediaPlayer completion to the owning SoundPlayer's playbackListener, which is read only
 * at completion time, so a listener assigned after play() is still notified; a null listener is
 * skipped.
 */
package app.tuner.audio;

import android.media.MediaPlayer;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SoundPlayer soundPlayer;

    public PlayerCompletionListener(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (soundPlayer.playbackListener != null)
            soundPlayer.playbackListener.onPlaybackEnded();
    }
}
