/*
 * Supplies FlaggedBinder instances to the injection graph: create stores four providers, and get
 * pulls one value from each and hands them to newInstance. newInstance can also be called directly
 * with ready values. Nothing is cached here, so every get call builds a new binder, and whether
 * its dependencies are shared depends on how the providers passed in are scoped.
 */
package div.internal.factories;

import app.provider.ViewModel;

import dagger.internal.Factory;

import errors.ErrorCollectors;

import javax.inject.Provider;

public final class BindingFactory implements Factory<FlaggedBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    private final Provider<ViewModel> viewModelProvider;
    private final Provider<ErrorCollectors> errorCollectorsProvider;
    private final Provider<Boolean> flagProvider;

    public BindingFactory(Provider<BaseBinder> baseBinderProvider, Provider<ViewModel> viewModelProvider, Provider<ErrorCollectors> errorCollectorsProvider, Provider<Boolean> flagProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.viewModelProvider = viewModelProvider;
        this.errorCollectorsProvider = errorCollectorsProvider;
        this.flagProvider = flagProvider;
    }

    public static BindingFactory create(Provider<BaseBinder> baseBinderProvider, Provider<ViewModel> viewModelProvider, Provider<ErrorCollectors> errorCollectorsProvider, Provider<Boolean> flagProvider) {
        return new BindingFactory(baseBinderProvider, viewModelProvider, errorCollectorsProvider, flagProvider);
    }

    public static FlaggedBinder newInstance(BaseBinder baseBinder, ViewModel viewModel, ErrorCollectors errorCollectors, boolean flag) {
        return new FlaggedBinder(baseBinder, viewModel, errorCollectors, flag);
    }

    @Override
    public FlaggedBinder get() {
        // The Boolean provider's value is unboxed, so a null from it throws NullPointerException
        // before the binder is built.
        return newInstance(this.baseBinderProvider.get(), this.viewModelProvider.get(), this.errorCollectorsProvider.get(), this.flagProvider.get().booleanValue());
    }
}
