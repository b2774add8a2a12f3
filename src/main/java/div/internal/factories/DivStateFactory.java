/*
 * Assembles a DivStateBinder from six inputs: four are resolved on each get call and two are
 * forwarded untouched. The two raw providers reach the binder as providers, not as values, so the
 * binder decides when and how often to call get on them. The other four dependencies are fixed
 * once each binder is constructed.
 */
package div.internal.factories;

import dagger.internal.Factory;

import data.DataContext;
import data.DataHolder;

import javax.inject.Provider;

import variables.VariableHandler;

public final class DivStateFactory implements Factory<DivStateBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    /**
     * Untyped provider forwarded as is; its get is never called in this class.
     */
    private final Provider firstProvider;
    private final Provider<DataHolder> dataProvider;
    private final Provider<DataContext> dataContextProvider;
    /**
     * Second raw provider, also passed through without being resolved.
     */
    private final Provider secondProvider;
    private final Provider<VariableHandler> variableHandlerProvider;

    public DivStateFactory(
            Provider<BaseBinder> baseBinderProvider,
            Provider firstProvider,
            Provider<DataHolder> dataProvider,
            Provider<DataContext> dataContextProvider,
            Provider secondProvider,
            Provider<VariableHandler> variableHandlerProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.firstProvider = firstProvider;
        this.dataProvider = dataProvider;
        this.dataContextProvider = dataContextProvider;
        this.secondProvider = secondProvider;
        this.variableHandlerProvider = variableHandlerProvider;
    }

    public static DivStateFactory create(
            Provider<BaseBinder> baseBinderProvider,
            Provider firstProvider,
            Provider<DataHolder> dataProvider,
            Provider<DataContext> dataContextProvider,
            Provider secondProvider,
            Provider<VariableHandler> variableHandlerProvider) {
        return new DivStateFactory(baseBinderProvider, firstProvider, dataProvider, dataContextProvider, secondProvider, variableHandlerProvider);
    }

    public static DivStateBinder newInstance(
            BaseBinder baseBinder,
            Provider first,
            DataHolder dataHolder,
            DataContext dataContext,
            Provider second,
            VariableHandler variableHandler) {
        return new DivStateBinder(baseBinder, first, dataHolder, dataContext, second, variableHandler);
    }

    @Override
    public DivStateBinder get() {
        // Order matches the DivStateBinder constructor. The second and fifth arguments are the
        // provider objects themselves, so replacing them with resolved values would change what
        // the binder receives.
        return newInstance(this.baseBinderProvider.get(), this.firstProvider, this.dataProvider.get(), this.dataContextProvider.get(), this.secondProvider, this.variableHandlerProvider.get());
    }
}
