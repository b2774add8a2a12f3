/*
 * Builds a TypefaceBinder from a base binder, CoreMetrics, a CoreResolver and a ListHolder. create
 * only stores the providers. Each get call resolves all four in field order and passes them to
 * newInstance, so the factory never reuses a binder and keeps no state besides the providers.
 */
package div.internal.factories;

import app.div.binding.ListHolder;

import core.CoreMetrics;
import core.CoreResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypefaceFactory implements Factory<TypefaceBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    private final Provider<CoreMetrics> metricsProvider;
    private final Provider<CoreResolver> resolverProvider;
    private final Provider<ListHolder> listHolderProvider;

    public TypefaceFactory(Provider<BaseBinder> baseBinderProvider, Provider<CoreMetrics> metricsProvider, Provider<CoreResolver> resolverProvider, Provider<ListHolder> listHolderProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.metricsProvider = metricsProvider;
        this.resolverProvider = resolverProvider;
        this.listHolderProvider = listHolderProvider;
    }

    public static TypefaceFactory create(Provider<BaseBinder> baseBinderProvider, Provider<CoreMetrics> metricsProvider, Provider<CoreResolver> resolverProvider, Provider<ListHolder> listHolderProvider) {
        return new TypefaceFactory(baseBinderProvider, metricsProvider, resolverProvider, listHolderProvider);
    }

    public static TypefaceBinder newInstance(BaseBinder baseBinder, CoreMetrics metrics, CoreResolver resolver, ListHolder listHolder) {
        return new TypefaceBinder(baseBinder, metrics, resolver, listHolder);
    }

    @Override
    public TypefaceBinder get() {
        // If any provider throws, no binder is created and the exception reaches the caller of
        // get.
        return newInstance(this.baseBinderProvider.get(), this.metricsProvider.get(), this.resolverProvider.get(), this.listHolderProvider.get());
    }
}
