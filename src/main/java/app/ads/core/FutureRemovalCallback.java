/*
 * Drops a tracked future from FutureTracker's shared static pendingFutures once it completes,
 * whether it succeeds or fails; the success value is cast to Void and otherwise ignored.
 */
package app.ads.core;

public final class FutureRemovalCallback implements ResultListener {
    public final ListenableResult pendingFuture;

    public FutureRemovalCallback(FutureTracker tracker, ListenableResult future) {
        this.pendingFuture = future;
    }

    @Override
    public final void onFailure(Throwable error) {
        FutureTracker.pendingFutures.remove(this.pendingFuture);
    }

    @Override
    public final void onSuccess(Object value) {
        Void result = (Void) value;
        FutureTracker.pendingFutures.remove(this.pendingFuture);
    }
}
