package app.tuner.fragment;

import com.telrevan.www.tuner_supermen.MainActivity;

public class ListenerRegistrar implements Runnable {
    public final UkuleleFragment this$0;

    public ListenerRegistrar(UkuleleFragment ukuleleFragment) {
        this.this$0 = ukuleleFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        // getActivity() is null once the fragment is detached, and registration is skipped then.
        // The cast requires a MainActivity host.
        MainActivity mainActivity = (MainActivity) this.this$0.getActivity();
        if (mainActivity != null) {
            mainActivity.setFrequencyCallback(new AutoModeListener(this.this$0));
        }
    }
}
