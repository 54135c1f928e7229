/*
 * Future step that starts a signal fetch for the incoming SignalParams and maps its result with a
 * SignalResultMapper that holds the same params.
 */
package app.ads.core;

import java.util.concurrent.Executor;

public final class SignalFetchStep implements FutureTransform {
    public Executor executor;
    public SignalFetcher signalFetcher;

    @Override
    public final PendingResult apply(Object input) {
        SignalParams signalFetchParams = (SignalParams) input;
        // The input must be a SignalParams, or the cast throws; the mapping runs on the stored
        // executor.
        return FutureChains.chain(this.signalFetcher.fetch(signalFetchParams), new SignalResultMapper(signalFetchParams), this.executor);
    }

    public SignalFetchStep(Executor executor, SignalFetcher signalFetcher) {
        this.executor = executor;
        this.signalFetcher = signalFetcher;
    }
}
