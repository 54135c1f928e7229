/*
 * Handles the outcome of a Mimo banner load. On success it clears the container, shows the banner
 * in it with an interaction listener, and resets the shared failure counter. On failure it empties
 * the container and, while the counter is below 4 and the manager has a listener, starts the Admob
 * load through the task held by that listener.
 */
package app.ads.mimo;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;

import app.ads.AdHostActivity;
import app.ads.AdSdkInit;
import app.ads.ProviderCListener;
import app.ads.ProviderCLoadTask;

public class MimoBannerLoadListener implements BannerAd.BannerLoadListener {

    public final MimoBannerManager manager;
    public final ViewGroup adContainer;

    public MimoBannerLoadListener(MimoBannerManager manager, ViewGroup adContainer) {
        this.manager = manager;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoadFailed(int code, String errorMsg) {
        Log.e("mimoDEMO", "onAdLoadFailed" + code + errorMsg);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(manager.getScreenWidth(), MimoBannerManager.dipToPx(manager.context, 7));
        View childView = new View(manager.context);
        adContainer.addView(childView, lp);
        adContainer.removeAllViews();

        // The counter is read here but not changed.
        if (AdSdkInit.failCount < 4) {
            Log.v("mimoDEMO", "Ad_getCountingCycle=" + AdSdkInit.failCount);
            MimoBannerManager.MimoBannerCallback listener = manager.listener;
            if (listener != null) {
                // fall back to the next ad provider
                ProviderCLoadTask task = ((ProviderCListener) listener).task;
                AdHostActivity.startAdmobLoad(task.host, task.container);
            }
        }
    }

    @Override
    public void onBannerAdLoadSuccess() {
        Log.e("mimoDEMO", "onBannerAdLoadSuccess");
        // Clearing first keeps the banner as the container's only child.
        adContainer.removeAllViews();
        // This is the BannerAd created by the loadBanner call that registered this listener.
        manager.banner.showAd(adContainer, new MimoBannerInteractionListener(manager, adContainer));
        AdSdkInit.failCount = 0;
    }
}
