/*
 * Behaves like PrivacyBackClickListener: each click finishes the held privacy activity.
 */
package app.ui.listener;

import android.view.View;

import com.telrevan.www.tuner_supermen.YinsiActivity;

public class PrivacyCloseClickListener implements View.OnClickListener {
    public final YinsiActivity activity;

    public PrivacyCloseClickListener(YinsiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
