/*
 * Feeds TunerFragment readings through a new PitchUpdateListener each time, with the target at its
 * default of 440 Hz. It checks the three run counters, the check mark, the prompts and the ding.
 * No style is saved, so MainActivity opens on the general tuner, and its views exist right after
 * setup. Because the counters reset each other, every threshold below counts one unbroken run of
 * readings.
 */
package app.tuner.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import com.fanfanapps.AlmightyTuner.R;
import com.telrevan.www.tuner_supermen.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.tuner.audio.SoundPlayer;

/** The rules the general tuner rests on, fed reading by reading, with the target at 440 Hz. */
@RunWith(RobolectricTestRunner.class)
public class TunerFragmentTest {

    TunerFragment f;

    @Before
    public void setUp() {
        SoundPlayer.player = null;
        TunersTest.registerDing();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        f = (TunerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    void feed(float hz, int times) {
        for (int i = 0; i < times; i++) new PitchUpdateListener(f).onFrequencyChanged(hz);
    }

    @Test
    public void countersKeepOneRun() {
        // Two in-tune readings count 2; 430 Hz is below the window, so it zeroes inTuneCount and
        // starts flatCount at 1.
        feed(440, 2);
        assertEquals(2, f.inTuneCount);
        feed(430, 1);
        assertEquals(0, f.inTuneCount);
        assertEquals(1, f.flatCount);
        feed(450, 1);
        assertEquals(0, f.flatCount);
        assertEquals(1, f.sharpCount);
        // A -1 reading ends every run and empties the text.
        feed(-1, 1);
        assertEquals(0, f.sharpCount);
        assertEquals("", f.tunerText.getText().toString());
    }

    @Test
    public void theWindowIsTwoHertzEachSideInclusive() {
        // The window is the target ±2 Hz with both ends included: 438 and 442 show the check mark,
        // while 437.9 and 442.1 fall outside it.
        for (float hz : new float[]{438, 442}) {
            feed(hz, 1);
            assertEquals(View.VISIBLE, f.checkImage.getVisibility());
        }
        feed(437.9f, 1);
        assertEquals(1, f.flatCount);
        assertEquals(View.GONE, f.checkImage.getVisibility());
        feed(442.1f, 1);
        assertEquals(1, f.sharpCount);
    }

    @Test
    public void promptsNeedMoreThanTwentyFiveAndTheDingTwentyFive() {
        // 26 readings at 450 Hz give no prompt; the 27th does, and sharpCount is left at 1 because
        // the run restarts.
        feed(450, 26);
        assertNull(ShadowToast.getLatestToast());
        feed(450, 1);
        assertEquals("高了，请拧松琴弦！！！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, f.sharpCount);

        // 25 in-tune readings leave the static player unset; the 26th creates it and starts the
        // ding.
        feed(440, 25);
        assertNull(SoundPlayer.player);
        feed(440, 1);
        assertTrue(f.soundPlayer.isPlaying());
    }

    @Test
    public void dingIsSkippedWhileTheCheckIsHiddenOrPlaying() {
        f.inTuneCount = 25;
        // With the check mark hidden, a reading at the threshold neither counts nor plays.
        feed(440, 1);
        assertEquals(25, f.inTuneCount);
        assertNull(SoundPlayer.player);
        // Once the mark is shown, the next reading plays the ding, yet over two readings the count
        // moves only from 25 to 26.
        f.checkImage.setVisibility(View.VISIBLE);
        feed(440, 1);
        assertTrue(f.soundPlayer.isPlaying());
        feed(440, 1);
        assertEquals(26, f.inTuneCount);

        // A second ding releases the player of the first.
        MediaPlayer first = SoundPlayer.player;
        // SoundPlayer.player still holds the first MediaPlayer here, so its shadow state can be
        // read after the second play.
        f.soundPlayer.play(R.raw.sound_ding);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }
}
