/*
 * Keeps the Mimo load task it was made for, as MimoBannerManager's callback.
 */
package app.ads;

import app.ads.mimo.MimoBannerManager;

public class ProviderCListener implements MimoBannerManager.MimoBannerCallback {
    public final ProviderCLoadTask task;

    public ProviderCListener(ProviderCLoadTask task) {
        this.task = task;
    }
}
