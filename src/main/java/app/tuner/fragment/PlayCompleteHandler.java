/*
 * Runs when the confirmation sound finishes. It zeroes the six note counters, leaving the flat and
 * sharp counters alone, and releases the sound player. In auto mode it advances currentString;
 * while the value stays under 7 it speaks a randomly chosen prompt naming that string and selects
 * the matching button. Reaching 7 ends the run: it speaks a completion line, switches auto mode
 * off and deselects the bar button. Outside auto mode it only speaks a completion line.
 */
package app.tuner.fragment;

import java.util.Random;

import app.tuner.audio.SoundPlayer;
import app.tuner.audio.TtsManager;

public class PlayCompleteHandler implements SoundPlayer.PlaybackListener {
    public final GuitarFragment fragment;

    public PlayCompleteHandler(GuitarFragment guitarFragment) {
        this.fragment = guitarFragment;
    }

    @Override
    public void onPlaybackEnded() {
        GuitarFragment.setCountE1(this.fragment, 0);
        GuitarFragment.setCountB(this.fragment, 0);
        GuitarFragment.setCountG(this.fragment, 0);
        GuitarFragment.setCountD(this.fragment, 0);
        GuitarFragment.setCountA(this.fragment, 0);
        GuitarFragment.setCountE(this.fragment, 0);
        GuitarFragment.getSoundPlayer(this.fragment).release();
        if (GuitarFragment.getAutoMode(this.fragment)) {
            GuitarFragment.incrementCurrentString(this.fragment);
            // Finishing string 6 raises currentString to 7, so the else branch ends the sequence.
            // Finishing string 3 raises it to 4 and selects button 4 (gRight1, G).
            if (GuitarFragment.getCurrentString(this.fragment) < 7) {
                // nextInt(4) already gives 0 to 3, so the modulo leaves the value unchanged, and
                // each of the four phrases can be picked.
                int phrase = new Random().nextInt(4);
                switch (phrase % 4) {
                    case 0:
                        TtsManager.getInstance().speak("请拨动左边第" + GuitarFragment.getCurrentString(this.fragment) + "根琴弦");
                        break;
                    case 1:
                        TtsManager.getInstance().speak("非常好！！！请拨动左边第" + GuitarFragment.getCurrentString(this.fragment) + "根琴弦");
                        break;
                    case 2:
                        TtsManager.getInstance().speak("verygood！！！请拨动左边第" + GuitarFragment.getCurrentString(this.fragment) + "根琴弦");
                        break;
                    case 3:
                        TtsManager.getInstance().speak("nice！！！请拨动左边第" + GuitarFragment.getCurrentString(this.fragment) + "根琴弦");
                        break;
                }
                // String numbers 1 to 3 map to buttons 3, 2 and 1 (E, A, D), and 4 to 6 map to
                // buttons 4, 5 and 6 (G, B, E1), matching the ranges in processFrequency.
                switch (GuitarFragment.getCurrentString(this.fragment)) {
                    case 1:
                        GuitarFragment.applyButtonSelection(this.fragment, 3);
                        return;
                    case 2:
                        GuitarFragment.applyButtonSelection(this.fragment, 2);
                        return;
                    case 3:
                        GuitarFragment.applyButtonSelection(this.fragment, 1);
                        return;
                    case 4:
                        GuitarFragment.applyButtonSelection(this.fragment, 4);
                        return;
                    case 5:
                        GuitarFragment.applyButtonSelection(this.fragment, 5);
                        return;
                    case 6:
                        GuitarFragment.applyButtonSelection(this.fragment, 6);
                        return;
                    default:
                        GuitarFragment.applyButtonSelection(this.fragment, 0);
                        return;
                }
            } else {
                TtsManager.getInstance().speak("做的非常好！！！调试完成了");
                GuitarFragment.setAutoMode(this.fragment, false);
                GuitarFragment.getBarRightButton(this.fragment).setSelected(false);
                return;
            }
        } else {
            TtsManager.getInstance().speak("非常好，调试完成");
        }
    }
}
