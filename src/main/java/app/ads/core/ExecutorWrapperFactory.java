/*
 * Dependency factory that wraps the provided AdExecutorService in a new ExecutorWrapper on every
 * get call.
 */
package app.ads.core;

public final class ExecutorWrapperFactory implements DependencyFactory {
    public final DependencyProvider<AdExecutorService> executorProvider;

    @Override
    public final Object get() {
        return new ExecutorWrapper(this.executorProvider.get());
    }

    public ExecutorWrapperFactory(DependencyProvider<AdExecutorService> executorProvider) {
        this.executorProvider = executorProvider;
    }
}
