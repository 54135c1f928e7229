package app.tuner.fragment;

import com.telrevan.www.tuner_supermen.Tools.TempControlView;

/**
 * Accepts temperature changes and ignores them. The constructor argument is not kept.
 */
public class NoOpTempListener implements TempControlView.TempListener {
    public NoOpTempListener(TunerFragment tuner) {
    }

    @Override
    public void onTempChanged(int temp) {
    }
}
