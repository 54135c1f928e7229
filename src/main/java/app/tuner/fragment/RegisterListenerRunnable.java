/*
 * Installs a new PitchUpdateListener as the activity's frequency callback. It does nothing when
 * the fragment is not attached and getActivity() returns null.
 */
package app.tuner.fragment;

import com.telrevan.www.tuner_supermen.MainActivity;

public class RegisterListenerRunnable implements Runnable {

    public final TunerFragment fragment;

    public RegisterListenerRunnable(TunerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity != null) {
            activity.setFrequencyCallback(new PitchUpdateListener(fragment));
        }
    }
}
