/*
 * Runs when the ding for an in-tune string ends. It clears the four note counters and releases the
 * fragment's sound player; outside auto mode it only speaks a completion message. In auto mode it
 * advances stringIndex, speaks one of four randomly chosen prompts naming that string's position
 * from the left, and highlights the matching button. When the index passes the fourth string it
 * instead speaks a final message, turns autoMode off and deselects the top-right button.
 */
package app.tuner.fragment;

import java.util.Random;

import app.tuner.audio.SoundPlayer;
import app.tuner.audio.TtsManager;

public class SoundFinishedListener implements SoundPlayer.PlaybackListener {

    public final UkuleleFragment fragment;

    public SoundFinishedListener(UkuleleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackEnded() {
        // Zeroing the counters makes the next string build its in-range run from scratch, so its
        // ding needs a fresh run of inTuneThreshold readings.
        fragment.countA = 0;
        fragment.countE = 0;
        fragment.countC = 0;
        fragment.countG = 0;
        fragment.soundPlayer.release();
        if (fragment.autoMode) {
            fragment.stringIndex++;
            // Four strings are tuned in turn; after the fourth the index goes from 4 to 5, and the
            // session ends here before any prompt is spoken.
            if (fragment.stringIndex >= 5) {
                TtsManager.getInstance().speak("做的非常好！！！调试完成了");
                fragment.autoMode = false;
                fragment.rightActionButton.setSelected(false);
                return;
            }
            switch (new Random().nextInt(4) % 4) {
                case 0:
                    TtsManager.getInstance().speak("请拨动左边第" + fragment.stringIndex + "根琴弦");
                    break;
                case 1:
                    TtsManager.getInstance().speak("非常好！！！请拨动左边第" + fragment.stringIndex + "根琴弦");
                    break;
                case 2:
                    TtsManager.getInstance().speak("verygood！！！请拨动左边第" + fragment.stringIndex + "根琴弦");
                    break;
                case 3:
                    TtsManager.getInstance().speak("nice！！！请拨动左边第" + fragment.stringIndex + "根琴弦");
                    break;
            }
            // Maps the new stringIndex to a button, the strings from the left being G, C, E, A:
            // 2→leftButton1 (C), 3→rightButton1 (E), 4→rightButton2 (A).
            switch (fragment.stringIndex) {
                case 1:
                    fragment.highlightString(3);
                    return;
                case 2:
                    fragment.highlightString(1);
                    return;
                case 3:
                    fragment.highlightString(3);
                    return;
                case 4:
                    fragment.highlightString(4);
                    return;
                default:
                    fragment.highlightString(0);
                    return;
            }
        }
        TtsManager.getInstance().speak("非常好，调试完成");
    }
}
