package com.bravonor.adsdk.Interface;

/** Stand-in for the Bravonor ad SDK (see stubs/standin/AdPlaceholder): reward video callbacks. */
public interface RewardVideoADListener {
    void videoADClick();

    void videoADShow();

    void videoAdClose();

    void videoAdFailed(String s);

    void videoCached();

    void videoLoadSuccess();

    void videoPlayComplete();
}
