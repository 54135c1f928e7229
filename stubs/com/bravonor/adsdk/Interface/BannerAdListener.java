package com.bravonor.adsdk.Interface;

import android.view.View;

/** Stand-in for the Bravonor ad SDK (see stubs/standin/AdPlaceholder): banner callbacks. */
public interface BannerAdListener {
    void AdView(View view);

    void onAdClick();

    void onAdClose();

    void onAdShow();

    void onFailed(String s);
}
