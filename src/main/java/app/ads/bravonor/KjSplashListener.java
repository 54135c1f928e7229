/*
 * Ends the splash through SplashManager.finishSplash when the ad is dismissed or fails. It also
 * removes the pending timeout from the manager's handler when the ad shows or fails, so the
 * timeout cannot end the splash a second time.
 */
package app.ads.bravonor;

import android.util.Log;

import com.bravonor.adsdk.Interface.KjSplashAdListener;

public class KjSplashListener implements KjSplashAdListener {

    public final SplashManager manager;

    public KjSplashListener(SplashManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClick() {
        Log.i(manager.TAG, "click");
    }

    @Override
    public void onAdDismiss() {
        Log.i(manager.TAG, "dismiss");
        SplashManager.finishSplash(manager);
    }

    @Override
    public void onAdShow() {
        Log.i(manager.TAG, "show");
        Log.i(manager.TAG, "网络差end");
        // Once the ad shows, only onAdDismiss ends the splash, so a slow dismissal is not cut
        // short by the timeout.
        manager.handler.removeCallbacks(manager.timeoutTask);
    }

    @Override
    public void onFailed(String s) {
        Log.i(manager.TAG, s);
        Log.i(manager.TAG, "网络差end");
        manager.handler.removeCallbacks(manager.timeoutTask);
        // The timeout is removed before finishing, so only this failure path calls finishSplash.
        SplashManager.finishSplash(manager);
    }
}
