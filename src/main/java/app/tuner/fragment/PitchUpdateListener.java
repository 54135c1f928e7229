/*
 * Takes each frequency reading from the activity, calls the tuner fragment's loadPrefs, and passes
 * the reading to TunerFragment.checkTune once the fragment's tuner text is available.
 */
package app.tuner.fragment;

import com.telrevan.www.tuner_supermen.MainActivity;

public class PitchUpdateListener implements MainActivity.FrequencyCallback {

    public final TunerFragment fragment;

    public PitchUpdateListener(TunerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFrequencyChanged(float frequency) {
        fragment.loadPrefs();
        if (TunerFragment.getTunerText(fragment) == null) {
            return;
        }
        TunerFragment.checkTune(fragment, frequency);
    }
}
