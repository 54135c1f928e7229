/*
 * Toggles the guitar fragment's automatic tuning mode on each click, shows the new mode as the
 * right bar button's selected state and saves it under "zidong". When the mode turns on, it
 * restarts from string 1, speaks which string to pluck, zeroes both counters and applies button
 * selection 3.
 */
package app.tuner.fragment;

import android.view.View;

import app.tuner.audio.TtsManager;

public class AutoTuneClickListener implements View.OnClickListener {
    public final ButtonLayoutTask task;

    public AutoTuneClickListener(ButtonLayoutTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        GuitarFragment.setAutoMode(task.fragment, !GuitarFragment.getAutoMode(task.fragment));
        GuitarFragment.getBarRightButton(task.fragment)
                .setSelected(GuitarFragment.getAutoMode(task.fragment));
        // commit() writes synchronously, so the saved flag is current before the speech starts.
        task.fragment.prefs.edit().putBoolean("zidong", GuitarFragment.getAutoMode(task.fragment)).commit();

        if (GuitarFragment.getAutoMode(task.fragment)) {
            // 开启自动调音
            GuitarFragment.setCurrentString(task.fragment, 1);
            String tuneStr = "开始调音，请保持周围环境安静，请拨动左边第"
                    + GuitarFragment.getCurrentString(task.fragment) + "根琴弦";
            TtsManager.getInstance().speak(tuneStr);
            GuitarFragment.setCountDile(task.fragment, 0);
            GuitarFragment.setCountGaole(task.fragment, 0);

            GuitarFragment.applyButtonSelection(task.fragment, 3);
        }
    }
}
