/*
 * A click on its dialog button finishes the held WelcomeActivity, closing the welcome screen
 * without opening another.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.telrevan.www.tuner_supermen.WelcomeActivity;

/**
 * 对话框点击监听器：关闭WelcomeActivity
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final WelcomeActivity activity;

    public ExitDialogListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
