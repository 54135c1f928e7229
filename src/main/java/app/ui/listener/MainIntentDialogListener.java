/*
 * On click, asks MainActivity.createIntent for an intent built from the held activity and starts
 * it; the activity is not finished, so it stays beneath.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.telrevan.www.tuner_supermen.MainActivity;

/**
 * 对话框点击监听器：启动MainActivity提供的Intent
 */
public class MainIntentDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainIntentDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = MainActivity.createIntent(activity);
        activity.startActivity(intent);
    }
}
