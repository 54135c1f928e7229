/*
 * Drives GuitarFragment directly, one frequency reading at a time, and checks the counters, label,
 * in-tune icon, warning toasts and ding that follow. Each reading goes through a fresh
 * FrequencyReceiver, so the counting state it exercises is held by the fragment. Each test builds
 * MainActivity with style 1 saved so the guitar screen is shown. Most tests first idle the main
 * looper so the fragment's views exist before readings arrive.
 */
package app.tuner.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.fanfanapps.AlmightyTuner.R;
import com.telrevan.www.tuner_supermen.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.tuner.audio.SoundPlayer;

/** The rules the guitar tuner rests on, fed reading by reading. */
@RunWith(RobolectricTestRunner.class)
public class GuitarFragmentTest {

    MainActivity activity;
    GuitarFragment f;

    @Before
    public void setUp() {
        // SoundPlayer.player is static; without this reset a player left by an earlier test would
        // break the null checks on it.
        SoundPlayer.player = null;
        TunersTest.registerDing();
        // Style 1 opens the guitar screen; commit stores the value synchronously, before the
        // activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("save", 0).edit().putInt("SelectStyle", 1).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        f = (GuitarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    void feed(float hz, int times) {
        // Counts still add up across readings although each uses a new receiver.
        for (int i = 0; i < times; i++) new FrequencyReceiver(f).onFrequencyChanged(hz);
    }

    @Test
    public void readingsBeforeLayoutAreDropped() {
        // Switching screens builds a fresh guitar fragment whose views do not exist until the main
        // looper runs.
        activity.showScreen(R.id.leftButton);
        f = (GuitarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertNull(f.statusText);
        // Forty readings while statusText is null leave count_E at 0; they are dropped, not
        // queued, since the one reading after layout gives 1 rather than 41.
        feed(82, 40);
        assertEquals(0, f.count_E);
        shadowOf(Looper.getMainLooper()).idle();
        // gLeft3 selects E at 81..84 Hz, so 82 Hz now counts toward count_E.
        f.gLeft3.performClick();
        feed(82, 1);
        assertEquals(1, f.count_E);
    }

    @Test
    public void countersKeepOneRun() {
        shadowOf(Looper.getMainLooper()).idle();
        // Each counter holds one unbroken run: a reading of another kind zeroes the previous
        // counter before adding to its own, so B goes 2 then 0.
        f.countNote("B");
        f.countNote("B");
        assertEquals(2, f.count_B);
        f.countNote("dile");
        assertEquals(0, f.count_B);
        assertEquals(1, f.count_dile);
        f.countNote("gaole");
        assertEquals(0, f.count_dile);
        assertEquals(1, f.count_gaole);
        f.selectButton(0);
        // A reading of -1 ends the current run and empties the label.
        feed(-1, 1);
        assertEquals(0, f.count_gaole);
        assertEquals("", f.statusText.getText().toString());
    }

    @Test
    public void eachButtonHasItsInclusiveRange() {
        shadowOf(Looper.getMainLooper()).idle();
        // The arrays line up by index: gLeft1 is D at 145..148 Hz, gLeft2 is A at 109..111, and so
        // on.
        ImageButton[] buttons = {f.gLeft1, f.gLeft2, f.gLeft3, f.gRight1, f.gRight2, f.gRight3};
        String[] names = {"D", "A", "E", "G", "B", "E1"};
        int[][] ranges = {{145, 148}, {109, 111}, {81, 84}, {194, 197}, {245, 249}, {328, 331}};
        for (int i = 0; i < 6; i++) {
            buttons[i].performClick();
            // Both ends count as in tune, e.g. for A both 109 and 111 show "A" and the icon.
            for (float hz : new float[]{ranges[i][0], ranges[i][1]}) {
                feed(hz, 1);
                assertEquals(names[i], f.statusText.getText().toString());
                assertEquals(View.VISIBLE, f.inTuneIcon.getVisibility());
            }
            // Half a hertz past either end leaves the range: for A, 108.5 counts one "dile"
            // reading and hides the icon, and 111.5 counts one "gaole" reading. Each count is
            // exactly 1 because the reading before it ended the previous run.
            feed(ranges[i][0] - 0.5f, 1);
            assertEquals(1, f.count_dile);
            assertEquals(View.GONE, f.inTuneIcon.getVisibility());
            feed(ranges[i][1] + 0.5f, 1);
            assertEquals(1, f.count_gaole);
        }
    }

    @Test
    public void warningsNeedMoreThanThirtyAndTheDingTwentyEight() {
        shadowOf(Looper.getMainLooper()).idle();
        // gLeft2 selects A (109..111 Hz), so 100 Hz is below the range.
        f.gLeft2.performClick();
        feed(100, 31);
        assertNull(ShadowToast.getLatestToast());
        feed(100, 1);
        assertEquals("低了，请拧紧琴弦！！！", ShadowToast.getTextOfLatestToast());
        // After the warning count_dile stands at 1, not 32, so the run restarts once the warning
        // fires.
        assertEquals(1, f.count_dile);

        // The first 110 Hz reading ends the low run; 28 in-range readings create no player, and
        // the 29th starts the ding.
        feed(110, 28);
        assertNull(f.mSoundPlayer);
        feed(110, 1);
        assertTrue(f.mSoundPlayer.isPlaying());
    }

    @Test
    public void dingIsSkippedWhileTheIconIsHiddenOrPlaying() {
        shadowOf(Looper.getMainLooper()).idle();
        f.gLeft2.performClick();
        // Starting at 28 puts the next counted reading at the ding threshold.
        f.count_A = 28;
        feed(110, 1);
        // The icon is still hidden from the layout, so the reading is not even counted.
        assertEquals(28, f.count_A);
        assertNull(SoundPlayer.player);
        f.inTuneIcon.setVisibility(View.VISIBLE);
        feed(110, 1);
        assertTrue(f.mSoundPlayer.isPlaying());
        feed(110, 1);
        // Two readings with the icon shown raise the count only from 28 to 29, so one of them is
        // not counted.
        assertEquals(29, f.count_A);
    }
}
