package app.ads;

import android.view.ViewGroup;

import app.ads.mimo.MimoBannerManager;

/**
 * Loads a Mimo banner into the container; the manager's listener leads its failure back here.
 */
public class ProviderCLoadTask implements Runnable {
    public final AdHostActivity host;
    public final ViewGroup container;

    public ProviderCLoadTask(AdHostActivity host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void run() {
        MimoBannerManager manager = new MimoBannerManager(host);
        manager.listener = new ProviderCListener(this);
        manager.loadBanner(container);
    }
}
