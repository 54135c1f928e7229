/*
 * Turns ad lifecycle callbacks into entries in a shared AdEventLog. Each listener method either
 * logs one AdEventType, or first applies an update object built from its argument and then logs.
 * Construction logs AD_REQUEST, plus REQUEST_IS_PREFETCH when prefetch info is given, so those
 * entries come before any callback's entries. The only mutable state is the first-click flag, and
 * the click method is synchronized to guard it.
 */
package app.ads.core;

public final class AdEventReporter implements AdClickListener, AdFailureListener, AdImpressionListener, AdLoadedListener, AdRequestListener, AdCacheListener {
    public final AdEventLog eventLog;
    /**
     * False until the first onAdClicked call sets it; later clicks see true and log the
     * subsequent-click event instead.
     */
    public boolean firstClickSeen = false;

    public AdEventReporter(AdEventLog eventLog, PrefetchInfo request_) {
        PrefetchInfo request = request_;
        this.eventLog = eventLog;
        eventLog.logEvent(AdEventType.AD_REQUEST);
        // Only the presence of the prefetch info matters here; its contents are not read.
        if (request != null)
            eventLog.logEvent(AdEventType.REQUEST_IS_PREFETCH);
    }

    @Override
    public final void onRequestReceived(AdRequestContext request) {
        this.eventLog.applyUpdate(new RequestUpdate(request));
    }

    @Override
    public final void onSavedToCache(CacheEntryInfo response) {
        // The update is applied before the event is logged; the load-from-cache and
        // prefetch-intercepted callbacks below keep the same order.
        this.eventLog.applyUpdate(new SavedToCacheUpdate(response));
        this.eventLog.logEvent(AdEventType.REQUEST_SAVED_TO_CACHE);
    }

    @Override
    public final void onLoadedFromCache(CacheEntryInfo response) {
        this.eventLog.applyUpdate(new LoadedFromCacheUpdate(response));
        this.eventLog.logEvent(AdEventType.REQUEST_LOADED_FROM_CACHE);
    }

    @Override
    public final void onPrefetchIntercepted(CacheEntryInfo response) {
        this.eventLog.applyUpdate(new PrefetchInterceptedUpdate(response));
        this.eventLog.logEvent(AdEventType.REQUEST_PREFETCH_INTERCEPTED);
    }

    @Override
    public final void onCacheLoadFailed() {
        this.eventLog.logEvent(AdEventType.REQUEST_FAILED_TO_LOAD_FROM_CACHE);
    }

    @Override
    public final void onCacheKeyRequested(boolean succeeded) {
        // true maps to the SUCCEEDED type and false to FAILED; onCacheHitNotified works the same
        // way.
        this.eventLog.logEvent(succeeded ? AdEventType.REQUESTED_CACHE_KEY_FROM_SERVICE_SUCCEEDED : AdEventType.REQUESTED_CACHE_KEY_FROM_SERVICE_FAILED);
    }

    @Override
    public final void onCacheHitNotified(boolean succeeded) {
        this.eventLog.logEvent(succeeded ? AdEventType.NOTIFIED_CACHE_HIT_TO_SERVICE_SUCCEEDED : AdEventType.NOTIFIED_CACHE_HIT_TO_SERVICE_FAILED);
    }

    /**
     * Signal requests are accepted but record nothing.
     */
    @Override
    public final void onSignalsRequested(SignalParams params) {}

    /**
     * Synchronized so that two concurrent clicks cannot both read false and both log
     * AD_FIRST_CLICK.
     */
    @Override
    public final synchronized void onAdClicked() {
        if (!this.firstClickSeen) {
            this.eventLog.logEvent(AdEventType.AD_FIRST_CLICK);
            this.firstClickSeen = true;
        } else {
            this.eventLog.logEvent(AdEventType.AD_SUBSEQUENT_CLICK);
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // Codes 1 through 7 each map to a specific failure type, for example 3 logs
        // AD_FAILED_TO_LOAD_NO_FILL; any other value, including 0 or a negative, falls to the
        // generic AD_FAILED_TO_LOAD.
        switch (errorCode) {
            case 1:
                this.eventLog.logEvent(AdEventType.AD_FAILED_TO_LOAD_INVALID_REQUEST);
                return;
            case 2:
                this.eventLog.logEvent(AdEventType.AD_FAILED_TO_LOAD_NETWORK_ERROR);
                return;
            case 3:
                this.eventLog.logEvent(AdEventType.AD_FAILED_TO_LOAD_NO_FILL);
                return;
            case 4:
                this.eventLog.logEvent(AdEventType.AD_FAILED_TO_LOAD_TIMEOUT);
                return;
            case 5:
                this.eventLog.logEvent(AdEventType.AD_FAILED_TO_LOAD_CANCELLED);
                return;
            case 6:
                this.eventLog.logEvent(AdEventType.AD_FAILED_TO_LOAD_NO_ERROR);
                return;
            case 7:
                this.eventLog.logEvent(AdEventType.AD_FAILED_TO_LOAD_NOT_FOUND);
                return;
            default:
                this.eventLog.logEvent(AdEventType.AD_FAILED_TO_LOAD);
                return;
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        this.eventLog.logEvent(AdEventType.AD_IMPRESSION);
    }

    @Override
    public final void onAdLoaded() {
        this.eventLog.logEvent(AdEventType.AD_LOADED);
    }
}
