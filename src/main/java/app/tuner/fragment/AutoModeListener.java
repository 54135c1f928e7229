/*
 * Forwards each frequency reading to the ukulele fragment: it re-reads the "zidong" flag into
 * autoMode, then calls updateTuning only once noteText has been set.
 */
package app.tuner.fragment;

import com.telrevan.www.tuner_supermen.MainActivity;

public class AutoModeListener implements MainActivity.FrequencyCallback {

    public final UkuleleFragment fragment;

    public AutoModeListener(UkuleleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFrequencyChanged(float frequency) {
        fragment.autoMode = fragment.preferences.getBoolean("zidong", true);
        if (fragment.noteText == null) {
            return;
        }
        UkuleleFragment.updateTuning(fragment, frequency);
    }
}
