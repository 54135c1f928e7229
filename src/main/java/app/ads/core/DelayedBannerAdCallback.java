/*
 * Completion observer for a delayed banner load: success shows the loaded banner, and failure maps
 * the throwable to an error code.
 */
package app.ads.core;

public final class DelayedBannerAdCallback implements Observer {
    public final DelayedBannerAd delayedBannerAd;

    public DelayedBannerAdCallback(DelayedBannerAd delayedBannerAd) {
        this.delayedBannerAd = delayedBannerAd;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The banner's listener receives the code before the failure is reported under the
        // DelayedBannerAd.onFailure tag.
        AdErrorInfo error = ErrorMapper.toErrorInfo(throwable);
        this.delayedBannerAd.adListener.onAdFailedToLoad(error.errorCode);
        Checks.reportFailure(error.errorCode, throwable, "DelayedBannerAd.onFailure");
    }

    @Override
    public final void onSuccess(Object result) {
        ((LoadedBanner) result).show();
    }
}
