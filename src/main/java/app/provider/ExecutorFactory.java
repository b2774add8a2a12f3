/*
 * Builds a TaskRunner from a RuntimeInfo and an ExecutorService, both taken from providers. get()
 * queries both providers on each call and passes the results to newInstance, so this factory never
 * caches a TaskRunner.
 */
package app.provider;

import core.RuntimeInfo;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ExecutorFactory implements Factory<TaskRunner>
{
    private final Provider<RuntimeInfo>      runtimeProvider;
    private final Provider<ExecutorService>  executorProvider;

    public ExecutorFactory(
            Provider<RuntimeInfo>     runtimeProvider,
            Provider<ExecutorService> executorProvider)
    {
        this.runtimeProvider  = runtimeProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public TaskRunner get()
    {
        // The runtime provider is queried before the executor provider. Whether runners share one
        // executor depends only on what that provider returns.
        return newInstance(
                runtimeProvider.get(),
                executorProvider.get());
    }

    public static ExecutorFactory create(
            Provider<RuntimeInfo>     runtimeProvider,
            Provider<ExecutorService> executorProvider)
    {
        return new ExecutorFactory(
                runtimeProvider,
                executorProvider);
    }

    public static TaskRunner newInstance(
            RuntimeInfo     runtime,
            ExecutorService executor)
    {
        return new TaskRunner(runtime, executor);
    }
}
