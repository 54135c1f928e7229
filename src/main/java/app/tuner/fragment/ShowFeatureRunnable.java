package app.tuner.fragment;

import com.telrevan.www.tuner_supermen.MainActivity;

public class ShowFeatureRunnable implements Runnable {
    public final GuitarFragment fragment;

    public ShowFeatureRunnable(GuitarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) fragment.getActivity();
        // If the fragment is detached by run time, no receiver is registered.
        if (activity != null) {
            // Each run replaces the activity's one callback with a new FrequencyReceiver.
            activity.setFrequencyCallback(new FrequencyReceiver(fragment));
        }
    }
}
