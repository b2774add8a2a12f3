package div.internal.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new StateBinder on every get().
 */
public final class StateBindingFactory implements Factory<StateBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    private final Provider<BindingHelper> helperProvider;

    public StateBindingFactory(Provider<BaseBinder> baseBinderProvider, Provider<BindingHelper> helperProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.helperProvider = helperProvider;
    }

    public static StateBindingFactory create(Provider<BaseBinder> baseBinderProvider, Provider<BindingHelper> helperProvider) {
        return new StateBindingFactory(baseBinderProvider, helperProvider);
    }

    public static StateBinder newInstance(BaseBinder baseBinder, BindingHelper helper) {
        return new StateBinder(baseBinder, helper);
    }

    @Override
    public StateBinder get() {
        // Both providers are queried on each call. A scoped helper provider yields a shared
        // BindingHelper; an unscoped one yields a fresh one.
        return newInstance(this.baseBinderProvider.get(), this.helperProvider.get());
    }
}
