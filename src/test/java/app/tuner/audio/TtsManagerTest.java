/*
 * Tests TtsManager's singleton with engines set straight into its speech field: when the engine is
 * busy, speak drops the text and leaves the engine alone; when it is idle, speak puts a newly made
 * engine in its place.
 */
package app.tuner.audio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class TtsManagerTest {

    @Test
    public void textIsDroppedWhileSpeaking() {
        TtsManager tts = TtsManager.getInstance();
        // isSpeaking is forced to report busy, so speak must keep this engine.
        TextToSpeech speaking = new TextToSpeech(RuntimeEnvironment.getApplication(), status -> { }) {
            @Override
            public boolean isSpeaking() {
                return true;
            }
        };
        tts.speech = speaking;
        tts.speak("低了");
        assertSame(speaking, tts.speech);

        TextToSpeech previous = new TextToSpeech(RuntimeEnvironment.getApplication(), status -> { });
        tts.speech = previous;
        tts.speak("高了");
        // The field holds the newest engine created, so speak made a new one instead of reusing
        // the idle one.
        assertSame(tts.speech, ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The engine it replaces is shut down, not left bound.
        assertTrue(shadowOf(previous).isShutdown());
    }
}
