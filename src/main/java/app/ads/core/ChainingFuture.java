/*
 * Fluent base future for building chains. Each chaining method creates a derived future that wraps
 * this one, registers that derived future as a listener on this future with the given executor,
 * and returns it so calls can be strung together. The recovery steps (catching, catchingAsync) and
 * the mapping steps (thenApply, transform) differ only in which derived future type they create;
 * withTimeout delegates to Checks.
 */
package app.ads.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ChainingFuture<V> extends BaseFuture<V> {
    /**
     * Avoids double wrapping: an existing ChainingFuture is returned as it is, and anything else
     * gets a forwarding wrapper.
     */
    public static <V> ChainingFuture<V> fromFuture(PendingResult<V> future) {
        if (future instanceof ChainingFuture) {
            return (ChainingFuture) future;
        }
        return new ForwardingChainFuture<>(future);
    }

    public final ChainingFuture<V> catching(Class<? extends Throwable> exceptionType, ValueTransform<? super Throwable, ? extends V> function, Executor executor) {
        CatchingFuture catchingFuture = new CatchingFuture<>(this, exceptionType, function);
        addListener((Runnable) catchingFuture, Checks.wrapExecutor(executor, catchingFuture));
        return catchingFuture;
    }

    public final <T> ChainingFuture<T> transform(FutureTransform<? super V, ? extends T> function, Executor executor) {
        // A null executor is rejected with NullPointerException before any listener is registered;
        // thenApply rejects a null function the same way.
        if (executor != null) {
            AsyncTransformFuture asyncTransformFuture = new AsyncTransformFuture<>(this, function);
            addListener((Runnable) asyncTransformFuture, Checks.wrapExecutor(executor, asyncTransformFuture));
            return asyncTransformFuture;
        }
        throw new NullPointerException();
    }

    public final ChainingFuture<V> catchingAsync(Class<? extends Throwable> exceptionType, FutureTransform<? super Throwable, ? extends V> function, Executor executor) {
        AsyncCatchingFuture asyncCatchingFuture = new AsyncCatchingFuture<>(this, exceptionType, function);
        addListener((Runnable) asyncCatchingFuture, Checks.wrapExecutor(executor, asyncCatchingFuture));
        return asyncCatchingFuture;
    }

    public final ChainingFuture<V> withTimeout(long duration, TimeUnit unit, ScheduledExecutorService scheduledExecutorService) {
        return (ChainingFuture) Checks.withTimeout(this, duration, unit, scheduledExecutorService);
    }

    public final <T> ChainingFuture<T> thenApply(ValueTransform<? super V, ? extends T> function, Executor executor) {
        if (function != null) {
            TransformFuture transformFuture = new TransformFuture<>(this, function);
            addListener((Runnable) transformFuture, Checks.wrapExecutor(executor, transformFuture));
            return transformFuture;
        }
        throw new NullPointerException();
    }
}
