/*
 * Holds what a splash load shares with its listener and timeout task: the handler, the timeout
 * Runnable, and the callback. finishSplash is the single exit that the listener and the timeout
 * both call.
 */
package app.ads.bravonor;

import android.content.Context;
import android.os.Handler;

import app.ui.listener.SplashAdFailListener;

public class SplashManager {

    public Context context;
    public SplashCallback listener;
    public String TAG = "kjDEMO_splah";
    /**
     * Handler() binds to the looper of the thread that constructs the manager, so that thread must
     * have a Looper.
     */
    public Handler handler = new Handler();
    public Runnable timeoutTask;

    public interface SplashCallback {
        void onSplashFailed();
    }

    public SplashManager(Context context) {
        this.context = context;
        this.timeoutTask = new SplashTimeoutTask(this);
    }

    public static void finishSplash(SplashManager manager) {
        SplashCallback listener = manager.listener;
        // With no callback set, finishing does nothing. A callback that is set must be a
        // SplashAdFailListener because of the cast.
        if (listener != null) {
            ((SplashAdFailListener) listener).onSplashFailed();
        }
    }
}
