/*
 * Each click on its dialog button builds a new RewardVideoManager for the held activity and starts
 * loading a reward video; nothing else happens.
 */
package app.ui.listener;

import android.content.DialogInterface;

import app.ads.bravonor.RewardVideoManager;
import com.telrevan.www.tuner_supermen.MainActivity;

/**
 * 对话框点击监听器：触发广告加载
 */
public class ShowAdDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ShowAdDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new RewardVideoManager(activity).loadRewardVideo();
    }
}
