package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.KjSplashAdListener;

import standin.AdPlaceholder;

/**
 * Stand-in for the Bravonor splash ad (see stubs/standin/AdPlaceholder): requests on creation and
 * answers "no ad", or with fill shows a placeholder in the container and dismisses it a second
 * later.
 */
public class KjSplashAd {

    public static boolean fill;

    public KjSplashAd(final Activity activity, String posId, final ViewGroup container, final KjSplashAdListener listener) {
        AdPlaceholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!fill) {
                    listener.onFailed(AdPlaceholder.NO_AD);
                    return;
                }
                container.addView(AdPlaceholder.view(activity), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdShow();
                AdPlaceholder.MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismiss();
                    }
                }, 1000);
            }
        });
    }
}
