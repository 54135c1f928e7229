/*
 * Feeds UkuleleFragment readings through a fresh AutoModeListener each time and checks its
 * counters, note label, indicator, warnings, needle slides and ding. Each test opens MainActivity
 * with style 2 saved so the ukulele screen is shown. Its views exist right after setup, except
 * when the screen is rebuilt, as in the first test. Here the warnings fire on the 27th reading of
 * a run and the ding on the 26th.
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

/** The rules the ukulele tuner rests on, fed reading by reading. */
@RunWith(RobolectricTestRunner.class)
public class UkuleleFragmentTest {

    MainActivity activity;
    UkuleleFragment f;

    @Before
    public void setUp() {
        SoundPlayer.player = null;
        TunersTest.registerDing();
        RuntimeEnvironment.getApplication().getSharedPreferences("save", 0).edit().putInt("SelectStyle", 2).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        f = (UkuleleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    void feed(float hz, int times) {
        for (int i = 0; i < times; i++) new AutoModeListener(f).onFrequencyChanged(hz);
    }

    @Test
    public void readingsBeforeLayoutAreDropped() {
        // Rebuilding the screen leaves noteText null until the main looper runs.
        activity.showScreen(R.id.leftButton);
        f = (UkuleleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertNull(f.noteText);
        // 30 readings at 391 Hz, inside G's 390..393, are dropped; after layout a single reading
        // counts 1, so none of them were kept.
        feed(391, 30);
        assertEquals(0, f.countG);
        shadowOf(Looper.getMainLooper()).idle();
        feed(391, 1);
        assertEquals(1, f.countG);
    }

    @Test
    public void countersKeepOneRun() {
        // recordNote adds to one counter and zeroes the others, as C's run of 2 shows when "dile"
        // arrives.
        f.recordNote("C");
        f.recordNote("C");
        assertEquals(2, f.countC);
        f.recordNote("dile");
        assertEquals(0, f.countC);
        assertEquals(1, f.countFlat);
        f.recordNote("gaole");
        assertEquals(0, f.countFlat);
        assertEquals(1, f.countSharp);
        // A -1 reading zeroes countSharp and empties the label.
        feed(-1, 1);
        assertEquals(0, f.countSharp);
        assertEquals("", f.noteText.getText().toString());
    }

    @Test
    public void eachButtonHasItsInclusiveRange() {
        ImageButton[] buttons = {f.leftButton1, f.leftButton2, f.rightButton1, f.rightButton2};
        String[] names = {"C", "G", "E", "A"};
        // Indexes line up across the three arrays; A's range, 439..441, is the narrowest.
        int[][] ranges = {{260, 263}, {390, 393}, {328, 331}, {439, 441}};
        for (int i = 0; i < 4; i++) {
            buttons[i].performClick();
            for (float hz : new float[]{ranges[i][0], ranges[i][1]}) {
                feed(hz, 1);
                assertEquals(names[i], f.noteText.getText().toString());
                assertEquals(View.VISIBLE, f.indicatorImage.getVisibility());
            }
            // Half a hertz past either end leaves the range, e.g. 259.5 for C counts one flat
            // reading and hides the indicator.
            feed(ranges[i][0] - 0.5f, 1);
            assertEquals(1, f.countFlat);
            assertEquals(View.GONE, f.indicatorImage.getVisibility());
            feed(ranges[i][1] + 0.5f, 1);
            assertEquals(1, f.countSharp);
        }
    }

    @Test
    public void warningsNeedMoreThanTwentyFiveAndSlideTheirWay() {
        Needle needle = new Needle(activity);
        f.tuningIndicator = needle;
        // 380 Hz is below the G range; 26 readings stay quiet, while the 27th warns and slides the
        // needle left.
        feed(380, 26);
        assertNull(ShadowToast.getLatestToast());
        feed(380, 1);
        assertEquals("低了，请拧紧琴弦！！！", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, needle.direction());
        // 400 Hz is above the range, and its first reading ends the low run, so 27 readings are
        // needed again for the high warning and a slide to the right.
        feed(400, 27);
        assertEquals("高了，请拧松琴弦！！！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, needle.direction());
    }

    @Test
    public void dingNeedsTwentyFiveAndIsSkippedWhilePlaying() {
        // 25 readings at 391 Hz leave the static player unset; the 26th starts the ding.
        feed(391, 25);
        assertNull(SoundPlayer.player);
        feed(391, 1);
        assertTrue(f.soundPlayer.isPlaying());
        feed(391, 1);
        // After 27 in-range readings countG is 26, so one of them was not counted.
        assertEquals(26, f.countG);
    }
}
