package app.ads;

import android.view.ViewGroup;

import app.ads.bravonor.KjBannerManager;

/**
 * Loads a Bravonor banner into the container; the manager's listener leads its failure back here.
 */
public class ProviderBLoadTask implements Runnable {
    public final AdHostActivity host;
    public final ViewGroup container;

    public ProviderBLoadTask(AdHostActivity host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void run() {
        KjBannerManager manager = new KjBannerManager(host);
        manager.listener = new ProviderBListener(this);
        manager.loadBanner(container);
    }
}
