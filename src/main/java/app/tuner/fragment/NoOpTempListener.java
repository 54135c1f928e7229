package app.tuner.fragment;

import com.telrevan.www.tuner_supermen.Tools.TempControlView;

/**
 * Hears a tap on the dial that leaves its value as it was, and ignores it. The constructor
 * argument is not kept.
 */
public class NoOpTempListener implements TempControlView.TempListener {
    public NoOpTempListener(TunerFragment tuner) {
    }

    @Override
    public void onTempChanged(int temp) {
    }
}
