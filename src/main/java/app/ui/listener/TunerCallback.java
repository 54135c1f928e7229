package app.ui.listener;

import com.telrevan.www.tuner_supermen.MainActivity;

/**
 * 调音回调：在UI线程分发频率变化。
 */
public class TunerCallback implements b.a.a.b.f_2 {
    /**
     * Only this activity is kept; it supplies both the UI thread and the callback.
     */
    public final MainActivity activity;

    public TunerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.b.g_2 result, b.a.a.b_2 engine) {
        final float progress = result.tja;
        // The value is copied here, and only the float is passed on to the UI thread.
        activity.runOnUiThread(new TunerProgressRunnable(this, progress));
    }
}
