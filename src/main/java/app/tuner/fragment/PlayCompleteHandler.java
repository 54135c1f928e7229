package app.tuner.fragment;

import java.util.Random;

import app.tuner.audio.SoundPlayer;
import app.tuner.audio.TtsManager;

/**
 * Runs when the confirmation sound finishes. In auto mode it moves the guided sequence on to the
 * next string.
 */
public class PlayCompleteHandler implements SoundPlayer.PlaybackListener {
    public final GuitarFragment this$0;

    public PlayCompleteHandler(GuitarFragment guitarFragment) {
        this.this$0 = guitarFragment;
    }

    @Override // app.tuner.audio.SoundPlayer.PlaybackListener
    public void onPlaybackEnded() {
        // Clears the six note runs so the next confirmation needs a fresh run of in-range
        // readings. The below-range and above-range runs are left as they are.
        GuitarFragment.setCountE1(this.this$0, 0);
        GuitarFragment.setCountB(this.this$0, 0);
        GuitarFragment.setCountG(this.this$0, 0);
        GuitarFragment.setCountD(this.this$0, 0);
        GuitarFragment.setCountA(this.this$0, 0);
        GuitarFragment.setCountE(this.this$0, 0);
        GuitarFragment.getSoundPlayer(this.this$0).release();
        if (GuitarFragment.getAutoMode(this.this$0).booleanValue()) {
            // Walks through strings 1 to 6. Reaching 7 ends the sequence in the else branch.
            GuitarFragment.incrementCurrentString(this.this$0);
            if (GuitarFragment.getCurrentString(this.this$0) < 7) {
                // Picks one of the spoken prompts at random. Each prompt names the same next
                // string number.
                int phrase = new Random().nextInt(4);
                switch (phrase % 4) {
                    case 0:
                        TtsManager.getInstance().speak("请拨动左边第" + GuitarFragment.getCurrentString(this.this$0) + "根琴弦");
                        break;
                    case 1:
                        TtsManager.getInstance().speak("非常好！！！请拨动左边第" + GuitarFragment.getCurrentString(this.this$0) + "根琴弦");
                        break;
                    case 2:
                        TtsManager.getInstance().speak("verygood！！！请拨动左边第" + GuitarFragment.getCurrentString(this.this$0) + "根琴弦");
                        break;
                    case 3:
                        TtsManager.getInstance().speak("nice！！！请拨动左边第" + GuitarFragment.getCurrentString(this.this$0) + "根琴弦");
                        break;
                }
                // Maps string number to button: 1→3 (E, 81–84 Hz), 2→2 (A), 3→1 (D), 4→4 (G), 5→5
                // (B), 6→6 (E1), so the lowest range comes first. Any other value clears every
                // selection.
                switch (GuitarFragment.getCurrentString(this.this$0)) {
                    case 1:
                        GuitarFragment.applyButtonSelection(this.this$0, 3);
                        return;
                    case 2:
                        GuitarFragment.applyButtonSelection(this.this$0, 2);
                        return;
                    case 3:
                        GuitarFragment.applyButtonSelection(this.this$0, 1);
                        return;
                    case 4:
                        GuitarFragment.applyButtonSelection(this.this$0, 4);
                        return;
                    case 5:
                        GuitarFragment.applyButtonSelection(this.this$0, 5);
                        return;
                    case 6:
                        GuitarFragment.applyButtonSelection(this.this$0, 6);
                        return;
                    default:
                        GuitarFragment.applyButtonSelection(this.this$0, 0);
                        return;
                }
            } else {
                TtsManager.getInstance().speak("做的非常好！！！调试完成了");
                // Ends auto mode and unselects the title bar toggle. currentString stays at 7.
                GuitarFragment.setAutoMode(this.this$0, Boolean.valueOf(false));
                GuitarFragment.getBarRightButton(this.this$0).setSelected(false);
                return;
            }
        } else {
            TtsManager.getInstance().speak("非常好，调试完成");
        }
    }
}
