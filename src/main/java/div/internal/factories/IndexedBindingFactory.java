/*
 * Provides IndexedBinder instances built from a base binder, error collectors, a ViewComponent and
 * a VariableHandler. The constructor and create only capture the providers. get resolves all four
 * on every call and hands them to newInstance, so this factory never reuses a binder and any
 * sharing depends on how the providers are scoped.
 */
package div.internal.factories;

import app.provider.ViewComponent;

import dagger.internal.Factory;

import errors.ErrorCollectors;

import javax.inject.Provider;

import variables.VariableHandler;

public final class IndexedBindingFactory implements Factory<IndexedBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    private final Provider<ErrorCollectors> errorCollectorsProvider;
    private final Provider<ViewComponent> viewComponentProvider;
    private final Provider<VariableHandler> variableHandlerProvider;

    public IndexedBindingFactory(Provider<BaseBinder> baseBinderProvider, Provider<ErrorCollectors> errorCollectorsProvider, Provider<ViewComponent> viewComponentProvider, Provider<VariableHandler> variableHandlerProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.errorCollectorsProvider = errorCollectorsProvider;
        this.viewComponentProvider = viewComponentProvider;
        this.variableHandlerProvider = variableHandlerProvider;
    }

    public static IndexedBindingFactory create(Provider<BaseBinder> baseBinderProvider, Provider<ErrorCollectors> errorCollectorsProvider, Provider<ViewComponent> viewComponentProvider, Provider<VariableHandler> variableHandlerProvider) {
        return new IndexedBindingFactory(baseBinderProvider, errorCollectorsProvider, viewComponentProvider, variableHandlerProvider);
    }

    /**
     * Takes the values that get resolves, in the same order, and can be called with no providers
     * at all.
     */
    public static IndexedBinder newInstance(BaseBinder baseBinder, ErrorCollectors errorCollectors, ViewComponent viewComponent, VariableHandler variableHandler) {
        return new IndexedBinder(baseBinder, errorCollectors, viewComponent, variableHandler);
    }

    @Override
    public IndexedBinder get() {
        // Builds a fresh IndexedBinder per call; a provider that throws aborts the call before any
        // binder is built.
        return newInstance(this.baseBinderProvider.get(), this.errorCollectorsProvider.get(), this.viewComponentProvider.get(), this.variableHandlerProvider.get());
    }
}
