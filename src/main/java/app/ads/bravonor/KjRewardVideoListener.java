/*
 * Moves a reward video from cache to credit. Once the video is cached it is shown at once. When it
 * shows or fails, the shared loading dialog is closed, and a failure also raises a long toast. A
 * completed play is passed to recordPlay, which counts it.
 */
package app.ads.bravonor;

import android.util.Log;
import android.widget.Toast;

import com.bravonor.adsdk.Interface.RewardVideoADListener;

import app.util.DrawableTinter;

public class KjRewardVideoListener implements RewardVideoADListener {

    public final RewardVideoManager manager;

    public KjRewardVideoListener(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void videoADClick() {
        Log.i(manager.TAG, "激励视频被点击");
    }

    @Override
    public void videoADShow() {
        Log.i(manager.TAG, "激励视频展示");
        DrawableTinter.dismissLoading();
    }

    @Override
    public void videoAdClose() {
        Log.i(manager.TAG, "激励视频关闭");
    }

    @Override
    public void videoAdFailed(String s) {
        Log.i(manager.TAG, "激励视频错误：" + s);
        DrawableTinter.dismissLoading();
        Toast.makeText(manager.context, "获取视频失败" , Toast.LENGTH_LONG).show();
    }

    @Override
    public void videoCached() {
        Log.i(manager.TAG, "激励视频缓存完成");
        // rewardVideoAD is assigned in loadRewardVideo before load() is called, so it is already
        // set by this point.
        manager.rewardVideoAD.show();
    }

    @Override
    public void videoLoadSuccess() {
        Log.i(manager.TAG, "激励视频加载成功");
    }

    @Override
    public void videoPlayComplete() {
        Log.i(manager.TAG, "激励视频播放完成");
        manager.recordPlay();
    }
}
