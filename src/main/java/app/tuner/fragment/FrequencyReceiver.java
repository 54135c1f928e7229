/*
 * Frequency callback for MainActivity that, on each reading, reloads the fragment's autoMode from
 * the "zidong" preference (default true) and forwards the value to processFrequency once the
 * status text view exists.
 */
package app.tuner.fragment;

import android.util.Log;

import com.telrevan.www.tuner_supermen.MainActivity;

public class FrequencyReceiver implements MainActivity.FrequencyCallback {
    public final GuitarFragment fragment;

    public FrequencyReceiver(GuitarFragment guitarFragment) {
        this.fragment = guitarFragment;
    }

    @Override
    public void onFrequencyChanged(float frequency) {
        this.fragment.autoMode = this.fragment.prefs.getBoolean("zidong", true);
        if (GuitarFragment.getStatusText(this.fragment) != null) {
            Log.v("频率：", frequency + "");
            GuitarFragment.handleFrequency(this.fragment, frequency);
        }
    }
}
