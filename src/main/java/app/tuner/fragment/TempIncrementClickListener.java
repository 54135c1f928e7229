/*
 * Steps the tuner's temp control up by one on each click, writes the value back to the control,
 * passes it to savePrefs, then calls loadPrefs.
 */
package app.tuner.fragment;

import android.view.View;

public class TempIncrementClickListener implements View.OnClickListener {

    public final TunerFragment fragment;

    public TempIncrementClickListener(TunerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int t = TunerFragment.getTempControl(fragment).getTemp() + 1;
        TunerFragment.getTempControl(fragment).setTemp(t);
        fragment.savePrefs(" ", t);
        fragment.loadPrefs();
    }
}
