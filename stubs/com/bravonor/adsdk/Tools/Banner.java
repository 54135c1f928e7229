package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.view.View;

import com.bravonor.adsdk.Interface.BannerAdListener;

import standin.AdPlaceholder;

/**
 * Stand-in for the Bravonor banner (see stubs/standin/AdPlaceholder): loads on creation, and
 * answers "no ad", or with fill hands on a placeholder and shows it.
 */
public class Banner {

    public static boolean fill;

    public Banner(final Activity activity, String posId, final BannerAdListener listener) {
        AdPlaceholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!fill) {
                    listener.onFailed(AdPlaceholder.NO_AD);
                    return;
                }
                View view = AdPlaceholder.view(activity);
                listener.AdView(view);
                listener.onAdShow();
            }
        });
    }
}
