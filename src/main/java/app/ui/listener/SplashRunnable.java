/*
 * Runs the welcome screen's splash step: after a signature check, it either requests a splash ad
 * into the splash container or goes straight to MainActivity. The ad path reuses one SplashManager
 * stored on the activity, arms its timeout task and hands the manager to the ad listener. Failures
 * go through SplashAdFailListener.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;

import app.ads.AdSdkInit;
import app.ads.bravonor.KjSplashListener;
import app.ads.bravonor.SplashManager;
import app.tuner.audio.DateChecker;
import com.telrevan.www.tuner_supermen.MainActivity;
import com.telrevan.www.tuner_supermen.WelcomeActivity;
import com.fanfanapps.AlmightyTuner.R;
import com.bravonor.adsdk.Tools.KjSplashAd;

/**
 * 开屏广告任务
 */
public class SplashRunnable implements Runnable {
    public final WelcomeActivity activity;

    public SplashRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WelcomeActivity.verifySignature(activity);
        // The ad is requested only when a network is connected and DateChecker.isNotExpired()
        // returns false; every other case goes to the main screen.
        if (WelcomeActivity.isNetworkConnected(activity) & !new DateChecker().isNotExpired()) {
            // 初始化广告
            RelativeLayout contain = activity.findViewById(R.id.splash_splashActivity);

            // Created once per activity, so the failure listener is attached only on the first
            // run.
            if (activity.adManager == null) {
                activity.adManager = new SplashManager(activity);
                // 请求失败的回调
                activity.adManager.listener = new SplashAdFailListener(this);
            }
            SplashManager manager = activity.adManager;
            Log.i(manager.TAG, "网络差star");
            // 3秒后执行超时处理
            manager.handler.postDelayed(manager.timeoutTask, 3000L);
            new KjSplashAd((Activity) manager.context, AdSdkInit.splashPosId, contain, new KjSplashListener(manager));
        } else {
            // 否则直接进入主页面
            Log.v("测试", "开屏广告无网络");
            // 跳转到MainActivity
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
