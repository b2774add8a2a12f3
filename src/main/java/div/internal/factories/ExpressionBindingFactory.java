/*
 * Creates ExpressionBinder objects from a base binder, a ViewModel, an ExpressionFactory and a
 * VariableHandler. create only stores the four providers, and nothing is resolved until get. get
 * pulls one value from each provider in declaration order and passes them to newInstance, so each
 * get call constructs a new binder.
 */
package div.internal.factories;

import app.factory.ExpressionFactory;
import app.provider.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import variables.VariableHandler;

public final class ExpressionBindingFactory implements Factory<ExpressionBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    private final Provider<ViewModel> viewProvider;
    private final Provider<ExpressionFactory> expressionProvider;
    private final Provider<VariableHandler> variableHandlerProvider;

    public ExpressionBindingFactory(Provider<BaseBinder> baseBinderProvider, Provider<ViewModel> viewProvider, Provider<ExpressionFactory> expressionProvider, Provider<VariableHandler> variableHandlerProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.viewProvider = viewProvider;
        this.expressionProvider = expressionProvider;
        this.variableHandlerProvider = variableHandlerProvider;
    }

    public static ExpressionBindingFactory create(Provider<BaseBinder> baseBinderProvider, Provider<ViewModel> viewProvider, Provider<ExpressionFactory> expressionProvider, Provider<VariableHandler> variableHandlerProvider) {
        return new ExpressionBindingFactory(baseBinderProvider, viewProvider, expressionProvider, variableHandlerProvider);
    }

    /**
     * Direct construction path for callers holding concrete dependencies. The argument order must
     * match the ExpressionBinder constructor, since no provider lookups happen here.
     */
    public static ExpressionBinder newInstance(BaseBinder baseBinder, ViewModel viewModel, ExpressionFactory expressionFactory, VariableHandler variableHandler) {
        return new ExpressionBinder(baseBinder, viewModel, expressionFactory, variableHandler);
    }

    @Override
    public ExpressionBinder get() {
        // Providers are queried in field order, so any side effects of their get calls happen in
        // that order too.
        return newInstance(this.baseBinderProvider.get(), this.viewProvider.get(), this.expressionProvider.get(), this.variableHandlerProvider.get());
    }
}
