package app.ui.listener;

import android.view.View;

import com.telrevan.www.tuner_supermen.MainActivity;

/**
 * MainActivity按钮点击监听器
 */
public class MainClickListener implements View.OnClickListener {
    /**
     * Every click, whatever the view, shows the held activity's offer of ad-free time.
     */
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showAdFreeOffer(activity);
    }
}
