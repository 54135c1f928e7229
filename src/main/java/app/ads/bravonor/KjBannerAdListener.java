/*
 * Handles the SDK's banner events for one load. AdView stores the delivered view on the manager
 * and resets the shared failure counter, and onAdShow later places that stored view into the
 * container. Close and failure both leave the container empty. On failure, while the shared
 * counter is below 4, it passes the load to the next provider through the task held by the
 * manager's listener.
 */
package app.ads.bravonor;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.BannerAdListener;

import app.ads.AdHostActivity;
import app.ads.AdSdkInit;
import app.ads.ProviderBListener;
import app.ads.ProviderBLoadTask;

/**
 * Relays Bravonor banner callbacks into the container given at load time. It shares
 * AdSdkInit.failCount with the other providers.
 */
public class KjBannerAdListener implements BannerAdListener {

    public final KjBannerManager manager;
    public final ViewGroup adContainer;

    public KjBannerAdListener(KjBannerManager manager, ViewGroup adContainer) {
        this.manager = manager;
        this.adContainer = adContainer;
    }

    @Override
    public void AdView(View view) {
        Log.i("kjDEMO", "AdView");
        manager.bannerView = view;
        AdSdkInit.failCount = 0;
    }

    @Override
    public void onAdClick() {
        Log.i("kjDEMO", "click");
    }

    @Override
    public void onAdClose() {
        Log.i("kjDEMO", "onAdClose");
        // A 7dp spacer is added and then removed together with everything else, so the container
        // ends up empty.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(manager.getScreenWidth(), KjBannerManager.dipToPx(manager.context, 7));
        View childView = new View(manager.context);
        adContainer.addView(childView, lp);
        adContainer.removeAllViews();
    }

    @Override
    public void onAdShow() {
        Log.i("kjDEMO", "show");
        adContainer.removeAllViews();
        // The height keeps a 6.4:1 banner ratio, so a 1080px-wide screen gives a height of 1080 /
        // 6.4 = 168.75, which rounds to 169px.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(manager.getScreenWidth(), Math.round(manager.getScreenWidth() / 6.4f));
        adContainer.addView(manager.bannerView, lp);
    }

    @Override
    public void onFailed(String s) {
        Log.i("kjDEMO", "error:" + s);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(manager.getScreenWidth(), KjBannerManager.dipToPx(manager.context, 7));
        View childView = new View(manager.context);
        adContainer.addView(childView, lp);
        adContainer.removeAllViews();

        // Counts 0 to 3 trigger the fallback, and from the fifth failure on nothing more is tried.
        // The cast below requires manager.listener to be a ProviderBListener.
        if (AdSdkInit.failCount < 4) {
            Log.v(manager.TAG, "Ad_getCountingCycle=" + AdSdkInit.failCount);
            // fall back to the next ad provider while under the retry limit
            ProviderBLoadTask task = ((ProviderBListener) manager.listener).task;
            AdHostActivity.startProviderCLoad(task.host, task.container);
        }
        // The increment comes after the check, so the first failure is tested against 0.
        AdSdkInit.failCount++;
    }
}
