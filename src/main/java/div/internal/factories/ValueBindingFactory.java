/*
 * Provides ValueBinder instances from a base binder, error collectors, a ViewComponent and a
 * VariableHandler, the same four inputs in the same order that IndexedBindingFactory uses. The
 * constructor and create capture providers only. get resolves each one per call and delegates to
 * newInstance, so every call yields a separate binder.
 */
package div.internal.factories;

import app.provider.ViewComponent;

import dagger.internal.Factory;

import errors.ErrorCollectors;

import javax.inject.Provider;

import variables.VariableHandler;

public final class ValueBindingFactory implements Factory<ValueBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    private final Provider<ErrorCollectors> errorCollectorsProvider;
    private final Provider<ViewComponent> viewComponentProvider;
    private final Provider<VariableHandler> variableHandlerProvider;

    public ValueBindingFactory(Provider<BaseBinder> baseBinderProvider, Provider<ErrorCollectors> errorCollectorsProvider, Provider<ViewComponent> viewComponentProvider, Provider<VariableHandler> variableHandlerProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.errorCollectorsProvider = errorCollectorsProvider;
        this.viewComponentProvider = viewComponentProvider;
        this.variableHandlerProvider = variableHandlerProvider;
    }

    public static ValueBindingFactory create(Provider<BaseBinder> baseBinderProvider, Provider<ErrorCollectors> errorCollectorsProvider, Provider<ViewComponent> viewComponentProvider, Provider<VariableHandler> variableHandlerProvider) {
        return new ValueBindingFactory(baseBinderProvider, errorCollectorsProvider, viewComponentProvider, variableHandlerProvider);
    }

    /**
     * Usable without providers when all four values are at hand; the argument order must follow
     * the ValueBinder constructor.
     */
    public static ValueBinder newInstance(BaseBinder baseBinder, ErrorCollectors errorCollectors, ViewComponent viewComponent, VariableHandler variableHandler) {
        return new ValueBinder(baseBinder, errorCollectors, viewComponent, variableHandler);
    }

    @Override
    public ValueBinder get() {
        return newInstance(this.baseBinderProvider.get(), this.errorCollectorsProvider.get(), this.viewComponentProvider.get(), this.variableHandlerProvider.get());
    }
}
