/*
 * Failure callback that SplashRunnable installs on the splash ad manager. When the splash ad
 * fails, it logs, opens MainActivity and finishes the welcome activity, so launch continues
 * without the ad.
 */
package app.ui.listener;

import android.content.Intent;
import android.util.Log;

import app.ads.bravonor.SplashManager;
import com.telrevan.www.tuner_supermen.MainActivity;

// 广告请求失败回调
public class SplashAdFailListener implements SplashManager.SplashCallback {
    public final SplashRunnable runnable;

    public SplashAdFailListener(SplashRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSplashFailed() {
        Log.v("测试", "开屏广告请求失败回调");
        Intent intent = new Intent(runnable.activity, MainActivity.class);
        runnable.activity.startActivity(intent);
        runnable.activity.finish();
    }
}
