package com.bravonor.adsdk.Interface;

/** Stand-in for the Bravonor ad SDK (see stubs/standin/AdPlaceholder): splash callbacks. */
public interface KjSplashAdListener {
    void onAdClick();

    void onAdDismiss();

    void onAdShow();

    void onFailed(String s);
}
