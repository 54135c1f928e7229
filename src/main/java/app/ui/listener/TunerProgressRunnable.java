/*
 * Delivers one pitch value to the activity's frequency callback on the UI thread. The callback is
 * read when the runnable runs, not when it is posted. A callback replaced or cleared in between
 * gets the value or nothing.
 */
package app.ui.listener;

import com.telrevan.www.tuner_supermen.MainActivity;

public class TunerProgressRunnable implements Runnable {
    public final TunerCallback callback;
    public final float pitch;

    public TunerProgressRunnable(TunerCallback callback, float pitch) {
        this.callback = callback;
        this.pitch = pitch;
    }

    @Override
    public void run() {
        MainActivity.FrequencyCallback frequencyCallback = callback.activity.frequencyCallback;
        if (frequencyCallback != null) {
            frequencyCallback.onFrequencyChanged(pitch);
        }
    }
}
