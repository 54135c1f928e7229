/*
 * Any click on the attached view finishes the held privacy activity, returning to whatever screen
 * lies beneath it.
 */
package app.ui.listener;

import android.view.View;

import com.telrevan.www.tuner_supermen.YinsiActivity;

/**
 * 隐私政策页：点击后关闭页面
 */
public class PrivacyBackClickListener implements View.OnClickListener {
    public final YinsiActivity activity;

    public PrivacyBackClickListener(YinsiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
