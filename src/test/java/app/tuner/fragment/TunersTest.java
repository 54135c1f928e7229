/*
 * Runs the three tuners end to end. A synthetic tone feeds the shadowed AudioRecord, the
 * activity's audio dispatcher turns it into readings, and assertions wait on the screen until the
 * expected reaction shows. Each test saves a style, opens MainActivity, and advances the clock
 * past the delay before the screen listens. The tone's frequency is changed from the test thread
 * while audio is read on another thread, so until polls rather than waiting a fixed time. Helpers
 * handle the speech engine, the ding's 400 ms playback and circular drags on the dial.
 */
package app.tuner.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;

import com.fanfanapps.AlmightyTuner.R;
import com.telrevan.www.tuner_supermen.MainActivity;
import com.telrevan.www.tuner_supermen.Tools.TempControlView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.tuner.audio.SoundPlayer;
import be.tarsos.dsp.AudioDispatcher;

/**
 * The three tuners as a user uses them: a tone reaches the microphone, and the screen on show
 * reacts through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TunersTest {

    /** A sine tone of hz (silence at 0), about one buffer every 5 ms. */
    static class Tone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Written by the test and read on the audio thread, hence volatile; 0 gives silence.
         */
        volatile double hz;
        /**
         * Kept between buffers, so the wave carries on without a jump when a new buffer starts or
         * hz changes.
         */
        double phase;

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupted read returns no bytes.
                return 0;
            }
            // Fills 16-bit samples two bytes at a time; the i + 1 test stops before a lone
            // trailing byte, which is left as it was.
            for (int i = offset; i + 1 < offset + size; i += 2) {
                // An amplitude of 12000 stays well under the short limit of 32767.
                short s = (short) (hz == 0 ? 0 : 12000 * Math.sin(phase));
                // Each sample advances the phase by 2π·hz over the sample rate, so one second of
                // samples holds hz cycles.
                phase += 2 * Math.PI * hz / MainActivity.SAMPLE_RATE;
                // Low byte first, then the high byte: a sample of 12000 (0x2EE0) is stored as
                // 0xE0, then 0x2E.
                data[i] = (byte) s;
                data[i + 1] = (byte) (s >> 8);
            }
            // Reports the whole requested size as read.
            return size;
        }
    }

    final Tone tone = new Tone();
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        SoundPlayer.player = null;
        Application app = RuntimeEnvironment.getApplication();
        // The microphone permission is granted up front, so the check passes when the activity
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(tone);
        registerDing();
        // Lets the shadow speech engine report the China locale as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
    }

    @After
    public void tearDown() {
        // Only tests that called open have a controller; the others skip the wind-down.
        if (controller != null) controller.pause().stop().destroy();
    }

    void open(int style) {
        RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE)
                .edit().putInt("SelectStyle", style).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The screen registers for readings a second after it is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The ding lasts 400 ms. */
    static void registerDing() {
        // The URI is built from the package and the raw resource id, and MediaInfo gives a 400 ms
        // duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.fanfanapps.AlmightyTuner/" + R.raw.sound_ding),
                new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    /** Lets readings arrive until the condition holds. */
    static void until(BooleanSupplier condition) {
        // Up to 1000 rounds of 10 ms, about ten seconds of wall time; each round idles the main
        // looper so readings posted from the audio thread reach the views.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the rounds ran out while the condition was still false.
        assertTrue(condition.getAsBoolean());
    }

    /** What the last speech engine says once it reports itself ready. */
    static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Each call reports SUCCESS again to the same listener, and the text returned is whatever
        // was spoken last, not only what this call caused.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    /** Holds the tone until the ding plays, then lets it end. */
    static void ding(BooleanSupplier playing) {
        until(playing);
        // Advancing 500 ms passes the 400 ms ding, so it has finished before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void drag(View view, float fromDegrees, float toDegrees) {
        // Touches lie on a circle around the centre whose radius is a quarter of the width; 0
        // degrees points right and 90 straight down, since y grows downward. An unlaid view would
        // put every point at 0,0.
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f, r = cx / 2;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                cx + r * (float) Math.cos(Math.toRadians(fromDegrees)), cy + r * (float) Math.sin(Math.toRadians(fromDegrees)), 0));
        // Moves in 10-degree steps, so 0 to 90 sends moves at 0, 10, …, 90, ten in all; every
        // event shares the time t.
        for (float a = fromDegrees; a <= toDegrees; a += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE,
                    cx + r * (float) Math.cos(Math.toRadians(a)), cy + r * (float) Math.sin(Math.toRadians(a)), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP,
                cx + r * (float) Math.cos(Math.toRadians(toDegrees)), cy + r * (float) Math.sin(Math.toRadians(toDegrees)), 0));
    }

    @Test
    public void generalTuner() {
        open(0);
        TunerFragment f = (TunerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        TempControlView dial = activity.findViewById(R.id.temp_control);

        // A quarter turn at 3 degrees a Hz raises 440 by 30; + and - step by one.
        drag(dial, 0, 90);
        assertEquals("470 HZ", ShadowToast.getTextOfLatestToast());
        // The new target is saved under current_HZ.
        assertEquals(470, f.prefs.getInt("current_HZ", 0));
        // jia_wanneng adds one and jian_wanneng subtracts one: 470 + 1 − 1 − 1 = 469, shown on the
        // dial and saved.
        activity.findViewById(R.id.jia_wanneng).performClick();
        activity.findViewById(R.id.jian_wanneng).performClick();
        activity.findViewById(R.id.jian_wanneng).performClick();
        assertEquals(469, dial.getTemp());
        assertEquals(469, f.prefs.getInt("current_HZ", 0));

        // In tune: the saved name and the check mark, then the ding and the spoken praise.
        tone.hz = 469;
        // Waits until the fragment's player plays, then runs the clock past the ding.
        ding(() -> f.soundPlayer != null && f.soundPlayer.isPlaying());
        assertEquals(" ", f.tunerText.getText().toString());
        assertEquals(View.VISIBLE, f.checkImage.getVisibility());
        assertEquals("非常好，调试完成", spoken());

        // Low: after 26 readings it is spoken and toasted, and the needle slides left.
        Needle needle = new Needle(activity);
        // The Needle captures the slide animation so its direction can be read back.
        f.needleImage = needle;
        tone.hz = 400;
        // 400 Hz is well below 469; the wait lasts until the low warning toast appears.
        until(() -> "低了，请拧紧琴弦！！！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("低了，请拧紧琴弦！！！", spoken());
        assertEquals(View.GONE, f.checkImage.getVisibility());
        assertEquals(-1, needle.direction());
        // 520 Hz is above 469, which brings the high warning and a slide to the right.
        tone.hz = 520;
        until(() -> "高了，请拧松琴弦！！！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, needle.direction());

        // Silence clears the text.
        tone.hz = 0;
        until(() -> f.tunerText.getText().length() == 0);
    }

    @Test
    public void microphoneAllowedInTheSettingsIsHeardOnReturn() {
        // Refused before open, so the activity asks for the microphone while it is created.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        open(0);
        // The refusal is delivered by hand, and the settings dialog appears in response.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The newest first: the app's settings page, then onCreate's request.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // Still refused: no listening and no new request.
        controller.pause().resume();
        assertNull(activity.dispatcher);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        controller.pause().resume();
        // After the grant, resume builds a dispatcher; a second resume keeps the same instance
        // rather than making another.
        AudioDispatcher dispatcher = activity.dispatcher;
        controller.pause().resume();
        assertSame(dispatcher, activity.dispatcher);
        TunerFragment f = (TunerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        tone.hz = 440;
        // 440 Hz is the general tuner's default target, so the check mark appears once readings
        // flow.
        until(() -> f.checkImage.getVisibility() == View.VISIBLE);
    }

    @Test
    public void guitar() {
        open(1);
        GuitarFragment f = (GuitarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);

        // A tapped string is tuned by hand: auto mode goes off and is saved so.
        f.gLeft2.performClick();
        // A tap selects the string and turns auto mode off, and zidong is saved as false.
        assertTrue(f.gLeft2.isSelected());
        assertFalse(f.autoMode);
        assertFalse(f.prefs.getBoolean("zidong", true));
        tone.hz = 110;
        // 110 Hz lies in the A range, so both the label and the icon show.
        until(() -> "A".equals(f.statusText.getText().toString()) && f.inTuneIcon.getVisibility() == View.VISIBLE);

        // Auto mode leads from the low E through A, D, G, B to the high E.
        activity.findViewById(R.id.barRightButton).performClick();
        assertTrue(f.barRightButton.isSelected());
        View[] order = {f.gLeft3, f.gLeft2, f.gLeft1, f.gRight1, f.gRight2, f.gRight3};
        double[] hz = {82.5, 110, 146.5, 195.5, 247, 329.6};
        for (int i = 0; i < 6; i++) {
            // Each ding moves the selection on, so the next string is already selected when the
            // loop checks it.
            assertTrue(order[i].isSelected());
            // Each frequency lies inside its string's range, e.g. 82.5 within 81..84 for the low
            // E.
            tone.hz = hz[i];
            ding(() -> f.mSoundPlayer != null && f.mSoundPlayer.isPlaying());
        }
        // After the sixth string the completion is spoken and the bar button is deselected.
        assertEquals("做的非常好！！！调试完成了", spoken());
        assertFalse(f.barRightButton.isSelected());
    }

    @Test
    public void ukulele() {
        open(2);
        UkuleleFragment f = (UkuleleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);

        // rightButton2 is the A string; tapping it turns auto mode off and saves zidong as false.
        f.rightButton2.performClick();
        assertFalse(f.autoMode);
        assertFalse(f.preferences.getBoolean("zidong", true));
        tone.hz = 440;
        until(() -> "A".equals(f.noteText.getText().toString()) && f.indicatorImage.getVisibility() == View.VISIBLE);

        // Auto mode: G, C, E, A from the left.
        activity.findViewById(R.id.barRightButton).performClick();
        View[] order = {f.leftButton2, f.leftButton1, f.rightButton1, f.rightButton2};
        // Each value lies inside its string's range, e.g. 391.5 within 390..393 for G.
        double[] hz = {391.5, 261.6, 329.6, 440};
        for (int i = 0; i < 4; i++) {
            assertTrue(order[i].isSelected());
            tone.hz = hz[i];
            ding(() -> f.soundPlayer != null && f.soundPlayer.isPlaying());
        }
        assertEquals("做的非常好！！！调试完成了", spoken());
        assertFalse(f.rightActionButton.isSelected());
        // The bar title still names the ukulele screen after the run.
        assertEquals("尤克里里", ((TextView) activity.findViewById(R.id.bartitleText)).getText().toString());
    }
}
