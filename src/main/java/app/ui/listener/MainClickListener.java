package app.ui.listener;

import android.view.View;

import com.telrevan.www.tuner_supermen.MainActivity;

/**
 * MainActivity按钮点击监听器
 */
public class MainClickListener implements View.OnClickListener {
    /**
     * Every click, whatever the view, opens the menu of the held activity.
     */
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openMenu(activity);
    }
}
