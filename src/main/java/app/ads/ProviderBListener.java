/*
 * Keeps the Bravonor load task it was made for, as KjBannerManager's callback.
 */
package app.ads;

import app.ads.bravonor.KjBannerManager;

public class ProviderBListener implements KjBannerManager.KjBannerCallback {
    public final ProviderBLoadTask task;

    public ProviderBListener(ProviderBLoadTask task) {
        this.task = task;
    }
}
