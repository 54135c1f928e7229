/*
 * Loads a full-screen interstitial video ad through the ad SDK's UnifiedInterstitialAD and relays
 * its events to two listeners: the app-facing KjFullScreenVideoAdInteractionListener, and a
 * RewardStateListener that gets readiness, show, click and error reports tagged "tx". The
 * constructor stores its arguments in public fields and starts the load at once, so both listeners
 * must be non-null before construction. An anonymous UnifiedInterstitialADListener handles
 * ad-level events, while this object, registered as media listener, handles video playback events.
 * Both failure paths follow the same spareType rule.
 */
package com.bravonor.adsdk.TXAd;

import android.app.Activity;
import android.util.Log;

import com.bravonor.adsdk.Interface.KjFullScreenVideoAdInteractionListener;
import com.bravonor.adsdk.Interface.RewardStateListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class TxFullScreenVideoAd implements UnifiedInterstitialMediaListener {
    public KjFullScreenVideoAdInteractionListener kjFullScreenVideoAdInteractionListener;
    public UnifiedInterstitialAD interstitialAD;
    public Activity mActivity;
    public String txAppId;
    public String adZoneId;
    /**
     * An empty string means failures also reach the app listener; any other value, null included,
     * limits them to rewardStateListener.
     */
    public String spareType;
    public int errorTime;
    public RewardStateListener rewardStateListener;

    public TxFullScreenVideoAd(Activity mActivity, String txAppId, String adZoneId, KjFullScreenVideoAdInteractionListener kjFullScreenVideoAdInteractionListener,RewardStateListener rewardStateListener,String spareType,int errorTime) {
        this.mActivity=mActivity;
        this.txAppId=txAppId;
        this.adZoneId=adZoneId;
        this.kjFullScreenVideoAdInteractionListener=kjFullScreenVideoAdInteractionListener;
        this.rewardStateListener=rewardStateListener;
        this.spareType=spareType;
        this.errorTime=errorTime;
        // Loading starts inside the constructor, so every field above must be assigned first; the
        // failure callbacks read spareType and errorTime.
        txFullScreenVideo(txAppId,adZoneId);
    }

    /**
     * 设置视频相关的的属性
     */
    public void setVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true); // 自动播放时静音
        builder.setAutoPlayPolicy(1);  // 自动播放策略
        VideoOption videoOption = builder.build();
        // This dereferences interstitialAD, so it only works after txFullScreenVideo has created
        // the ad object, as it does just before loading.
        interstitialAD.setVideoOption(videoOption);
        interstitialAD.setVideoPlayPolicy(1);
    }

    public void txFullScreenVideo(String appId, final String posId){
        // A repeat call closes and destroys the previous ad before replacing it, so its resources
        // are released rather than leaked.
        if (interstitialAD != null) {
            interstitialAD.close();// 关闭弹窗
            interstitialAD.destroy();// 释放资源
            interstitialAD = null;
        }
        // 初始化一个 UnifiedInterstitialAD 对象
        interstitialAD = new UnifiedInterstitialAD(mActivity, appId, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // 广告成功加载时回调
                kjFullScreenVideoAdInteractionListener.onAdLoadSuccess();
                // Passes the loaded ad object itself along with readiness true, so the reward side
                // holds a reference to this exact instance.
                rewardStateListener.readyShow(true,interstitialAD,"tx");

            }

            @Override
            public void onVideoCached() {
                // 视频素材缓存完成时回调
                kjFullScreenVideoAdInteractionListener.onFullVideooCached();

            }

            @Override
            public void onNoAD(AdError adError) {
                // 广告加载失败时回调
        if("".equals(spareType)){
                kjFullScreenVideoAdInteractionListener.onFailed(adError.getErrorMsg());
            }
            // The numeric error code is turned into a string by concatenation, so code 12 is sent
            // as "12"; errorTime is passed through unchanged.
            rewardStateListener.error("tx",adError.getErrorMsg(),spareType,posId,adError.getErrorCode()+"",errorTime);
            }

            @Override
            public void onADOpened() {
                // 广告打开时回调
                kjFullScreenVideoAdInteractionListener.onAdShow();
                rewardStateListener.show("tx",posId,"fullscreenvideo");
            }

            @Override
            public void onADExposure() {
                // 广告曝光时回调
            }

            @Override
            public void onADClicked() {
                // 广告点击时回调
                kjFullScreenVideoAdInteractionListener.onAdVideoClick();
                rewardStateListener.click("tx",posId,"fullscreenvideo");
            }

            @Override
            public void onADLeftApplication() {
                // 用户离开应用时回调
            }

            @Override
            public void onADClosed() {
                // 插屏广告关闭时回调
                kjFullScreenVideoAdInteractionListener.onAdClose();
            }
        });

        // Options are applied after construction but before loadFullScreenAD, so they are already
        // set when the load begins.
        setVideoOption();

        // 视频相关的监听器
        interstitialAD.setMediaListener(this);

        // 加载全屏页面广告
        interstitialAD.loadFullScreenAD();

    }
    @Override
    public void onVideoInit() {
        Log.i("ADstate", "init");
    }

    @Override
    public void onVideoLoading() {
        Log.i("ADstate", "loading");
    }

    @Override
    public void onVideoReady(long l) {
        Log.i("ADstate", "ready:" + l);
    }

    @Override
    public void onVideoStart() {
        Log.i("ADstate", "start");
    }

    @Override
    public void onVideoPause() {
        Log.i("ADstate", "pause");
    }

    @Override
    public void onVideoComplete() {
        // Only completion and errors are forwarded from the media callbacks; the others just log
        // under the tag "ADstate".
        kjFullScreenVideoAdInteractionListener.onVideoComplete();
    }

    @Override
    public void onVideoError(AdError adError) {
        if("".equals(spareType)){
            kjFullScreenVideoAdInteractionListener.onFailed(adError.getErrorMsg());
        }
        // Unlike onNoAD, which reports the posId passed to txFullScreenVideo, this reports the
        // adZoneId field; the constructor passes the same value for both.
        rewardStateListener.error("tx",adError.getErrorMsg(),spareType,adZoneId,adError.getErrorCode()+"",errorTime);
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageClose() {
    }
}
