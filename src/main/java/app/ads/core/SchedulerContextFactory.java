/*
 * Dependency factory that, on each get call, pulls storage, a Context, a scheduled executor and a
 * plain executor from their providers and combines them in a new SchedulerContext. No instance is
 * cached, so each call gets whatever the providers return at that moment.
 */
package app.ads.core;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerContextFactory implements DependencyFactory {
    public final DependencyProvider<AdStorage> storageProvider;
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<ScheduledExecutorService> scheduledExecutorProvider;
    public final DependencyProvider<Executor> executorProvider;

    @Override
    public final Object get() {
        // Each provider is read once per call, in the order of the constructor's arguments, and
        // none of the values is checked for null here.
        AdStorage storage = this.storageProvider.get();
        Context context = this.contextProvider.get();
        ScheduledExecutorService scheduledExecutorService = this.scheduledExecutorProvider.get();
        Executor executor = this.executorProvider.get();
        return new SchedulerContext(storage, context, scheduledExecutorService, executor);
    }

    public SchedulerContextFactory(DependencyProvider<AdStorage> storageProvider, DependencyProvider<Context> contextProvider, DependencyProvider<ScheduledExecutorService> scheduledExecutorProvider, DependencyProvider<Executor> executorProvider) {
        this.storageProvider = storageProvider;
        this.contextProvider = contextProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.executorProvider = executorProvider;
    }
}
