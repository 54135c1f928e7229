/*
 * Handles a new frequency chosen on the dial by showing it with " HZ" in a short toast, passing it
 * to the tuner fragment's savePrefs and then calling loadPrefs.
 */
package app.tuner.fragment;

import android.widget.Toast;

import com.telrevan.www.tuner_supermen.MyApplication;
import com.telrevan.www.tuner_supermen.Tools.TempControlView;

public class FrequencyChangeListener implements TempControlView.FrequencyListener {

    public final TunerFragment fragment;

    public FrequencyChangeListener(TunerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFrequencyChanged(int freq) {
        Toast.makeText(MyApplication.context, freq + " HZ", Toast.LENGTH_SHORT).show();
        fragment.savePrefs(" ", freq);
        fragment.loadPrefs();
    }
}
