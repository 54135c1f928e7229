/*
 * Receives each pitch detection result, keeps only the pitch value and posts a
 * TunerProgressRunnable to the UI thread, so frequency listeners never run on the detection
 * thread.
 */
package app.ui.listener;

import com.telrevan.www.tuner_supermen.MainActivity;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.pitch.PitchDetectionHandler;
import be.tarsos.dsp.pitch.PitchDetectionResult;

/**
 * 调音回调：在UI线程分发频率变化。
 */
public class TunerCallback implements PitchDetectionHandler {
    public final MainActivity activity;

    public TunerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handlePitch(PitchDetectionResult result, AudioEvent audioEvent) {
        final float pitch = result.getPitch();
        activity.runOnUiThread(new TunerProgressRunnable(this, pitch));
    }
}
