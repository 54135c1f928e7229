/*
 * Runnable that installs an AutoModeListener for the given UkuleleFragment as MainActivity's
 * frequency callback, and does nothing when the fragment has no activity at that moment.
 */
package app.tuner.fragment;

import com.telrevan.www.tuner_supermen.MainActivity;

public class ListenerRegistrar implements Runnable {
    public final UkuleleFragment fragment;

    public ListenerRegistrar(UkuleleFragment ukuleleFragment) {
        this.fragment = ukuleleFragment;
    }

    @Override
    public void run() {
        MainActivity mainActivity = (MainActivity) this.fragment.getActivity();
        if (mainActivity != null) {
            mainActivity.setFrequencyCallback(new AutoModeListener(this.fragment));
        }
    }
}
