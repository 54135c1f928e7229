/*
 * When run, re-enables the activity's left, center and right buttons, reaching them through the
 * ButtonsTask it holds; it changes no other state.
 */
package app.ui.listener;

import com.telrevan.www.tuner_supermen.MainActivity;

/**
 * 启用功能按钮的Runnable。
 */
public class EnableButtonsRunnable implements Runnable {
    public final MainActivity.ButtonsTask task;

    public EnableButtonsRunnable(MainActivity.ButtonsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.leftButton.setEnabled(true);
        task.activity.centerButton.setEnabled(true);
        task.activity.rightButton.setEnabled(true);
    }
}
