/*
 * Positive-button handler for the ad-free offer dialog: each click creates a new
 * RewardVideoManager on the fragment's activity and starts loading a reward video.
 */
package app.tuner.fragment;

import android.content.DialogInterface;

import app.ads.bravonor.RewardVideoManager;

public class RatingConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public RatingConfirmListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 加载广告
        new RewardVideoManager(fragment.getActivity()).loadRewardVideo();
    }
}
