/*
 * Creates ProviderBinder objects from six inputs: a base binder, a ViewStateBinding, an untyped
 * listener provider, a data context, a KeyedState and a BindingHelper. On get, five providers are
 * resolved and the listener provider is passed through unresolved. That lets the binder resolve
 * the listener later, or more than once. Each get call builds one new binder.
 */
package div.internal.factories;

import app.provider.ViewStateBinding;

import dagger.internal.Factory;

import data.DataContext;

import javax.inject.Provider;

public final class ProviderBindingFactory implements Factory<ProviderBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    private final Provider<ViewStateBinding> bindingProvider;
    /**
     * Kept as a provider and handed over unresolved; its get is never called here.
     */
    private final Provider listenerProvider;
    private final Provider<DataContext> dataContextProvider;
    private final Provider<KeyedState> stateProvider;
    private final Provider<BindingHelper> helperProvider;

    public ProviderBindingFactory(Provider<BaseBinder> baseBinderProvider, Provider<ViewStateBinding> bindingProvider, Provider listenerProvider, Provider<DataContext> dataContextProvider, Provider<KeyedState> stateProvider, Provider<BindingHelper> helperProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.bindingProvider = bindingProvider;
        this.listenerProvider = listenerProvider;
        this.dataContextProvider = dataContextProvider;
        this.stateProvider = stateProvider;
        this.helperProvider = helperProvider;
    }

    public static ProviderBindingFactory create(Provider<BaseBinder> baseBinderProvider, Provider<ViewStateBinding> bindingProvider, Provider listenerProvider, Provider<DataContext> dataContextProvider, Provider<KeyedState> stateProvider, Provider<BindingHelper> helperProvider) {
        return new ProviderBindingFactory(baseBinderProvider, bindingProvider, listenerProvider, dataContextProvider, stateProvider, helperProvider);
    }

    public static ProviderBinder newInstance(BaseBinder baseBinder, ViewStateBinding binding, Provider provider, DataContext dataContext, KeyedState state, BindingHelper helper) {
        return new ProviderBinder(baseBinder, binding, provider, dataContext, state, helper);
    }

    @Override
    public ProviderBinder get() {
        // The third argument is the listener provider object itself, unlike its neighbours, which
        // are resolved values.
        return newInstance(this.baseBinderProvider.get(), this.bindingProvider.get(), this.listenerProvider, this.dataContextProvider.get(), this.stateProvider.get(), this.helperProvider.get());
    }
}
