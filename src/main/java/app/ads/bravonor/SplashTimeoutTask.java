/*
 * When run, this Runnable ends the splash through finishSplash; KjSplashListener removes it from
 * the manager's handler once the ad shows or fails.
 */
package app.ads.bravonor;

import android.util.Log;

public class SplashTimeoutTask implements Runnable {

    public final SplashManager manager;

    public SplashTimeoutTask(SplashManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Log.i(manager.TAG, "网络差next");
        SplashManager.finishSplash(manager);
    }
}
