/*
 * Creates VariableViewBinder objects from a base binder, a ViewModel, an ExpressionFactory and a
 * VariableHandler. These are the same inputs, in the same order, as ExpressionBindingFactory uses,
 * but they produce a different binder type. get resolves the four providers on every call and
 * passes them to newInstance, so no binder is reused here.
 */
package div.internal.factories;

import app.factory.ExpressionFactory;
import app.provider.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import variables.VariableHandler;

public final class VariableBindingFactory implements Factory<VariableViewBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    /**
     * Supplies the ViewModel passed as the second constructor argument.
     */
    private final Provider<ViewModel> variableProvider;
    private final Provider<ExpressionFactory> expressionProvider;
    private final Provider<VariableHandler> variableHandlerProvider;

    public VariableBindingFactory(Provider<BaseBinder> baseBinderProvider, Provider<ViewModel> variableProvider, Provider<ExpressionFactory> expressionProvider, Provider<VariableHandler> variableHandlerProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.variableProvider = variableProvider;
        this.expressionProvider = expressionProvider;
        this.variableHandlerProvider = variableHandlerProvider;
    }

    public static VariableBindingFactory create(Provider<BaseBinder> baseBinderProvider, Provider<ViewModel> variableProvider, Provider<ExpressionFactory> expressionProvider, Provider<VariableHandler> variableHandlerProvider) {
        return new VariableBindingFactory(baseBinderProvider, variableProvider, expressionProvider, variableHandlerProvider);
    }

    public static VariableViewBinder newInstance(BaseBinder baseBinder, ViewModel viewModel, ExpressionFactory expressionFactory, VariableHandler variableHandler) {
        return new VariableViewBinder(baseBinder, viewModel, expressionFactory, variableHandler);
    }

    @Override
    public VariableViewBinder get() {
        // Takes one value per provider per call; a provider that throws stops the call before the
        // binder is built.
        return newInstance(this.baseBinderProvider.get(), this.variableProvider.get(), this.expressionProvider.get(), this.variableHandlerProvider.get());
    }
}
