package com.bravonor.adsdk.Tools;

import android.app.Activity;

import com.bravonor.adsdk.Interface.RewardVideoADListener;

import standin.AdPlaceholder;

/**
 * Stand-in for the Bravonor reward video (see stubs/standin/AdPlaceholder): load answers "no ad",
 * or with fill loads and caches; show plays it through and closes.
 */
public class KjRewardVideoAD {

    public static boolean fill;

    public final RewardVideoADListener listener;

    public KjRewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!fill) {
                    listener.videoAdFailed(AdPlaceholder.NO_AD);
                    return;
                }
                listener.videoLoadSuccess();
                listener.videoCached();
            }
        });
    }

    public void show() {
        listener.videoADShow();
        listener.videoPlayComplete();
        listener.videoAdClose();
    }
}
