/*
 * Dependency factory that builds the listener set from a ListenerSource and an Executor by calling
 * ListenerModule.provideListeners. The module argument is not kept, because that method is called
 * statically.
 */
package app.ads.core;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ExecutorSetProvider implements DependencyFactory {
    public final DependencyProvider<ListenerSource> sourceProvider;
    public final DependencyProvider<Executor> executorProvider;

    public ExecutorSetProvider(ListenerModule module, DependencyProvider<ListenerSource> provider_, DependencyProvider<Executor> executorProvider_) {
        this.sourceProvider = provider_;
        this.executorProvider = executorProvider_;
    }

    @Override
    public final Object get() {
        ListenerSource source = this.sourceProvider.get();
        Executor executor = this.executorProvider.get();
        Set listeners = ListenerModule.provideListeners(source, executor);
        // A null set fails here with this message instead of reaching consumers.
        Checks.checkNotNull(listeners, "Cannot return null from a non-@Nullable @Provides method");
        return listeners;
    }
}
