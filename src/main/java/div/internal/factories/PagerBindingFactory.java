/*
 * Supplies PagerBinder instances built from a base binder, a core handler, a typeface provider, a
 * style factory, a variable handler and one Boolean flag. create captures the six providers, and
 * get resolves every one of them, unboxes the flag and delegates to newInstance. newInstance is
 * the only place here that calls the PagerBinder constructor, and every get call makes a new
 * binder.
 */
package div.internal.factories;

import app.factory.StyleFactory;

import core.CoreHandler;

import dagger.internal.Factory;

import font.TypefaceProvider;

import javax.inject.Provider;

import variables.VariableHandler;

public final class PagerBindingFactory implements Factory<PagerBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    private final Provider<CoreHandler> handlerProvider;
    /**
     * A javax provider of a TypefaceProvider; get resolves it, so the binder receives the
     * TypefaceProvider itself.
     */
    private final Provider<TypefaceProvider> typefaceProvider;
    private final Provider<StyleFactory> styleProvider;
    private final Provider<VariableHandler> variableHandlerProvider;
    private final Provider<Boolean> flagProvider;

    public PagerBindingFactory(Provider<BaseBinder> baseBinderProvider, Provider<CoreHandler> handlerProvider, Provider<TypefaceProvider> typefaceProvider, Provider<StyleFactory> styleProvider, Provider<VariableHandler> variableHandlerProvider, Provider<Boolean> flagProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.handlerProvider = handlerProvider;
        this.typefaceProvider = typefaceProvider;
        this.styleProvider = styleProvider;
        this.variableHandlerProvider = variableHandlerProvider;
        this.flagProvider = flagProvider;
    }

    public static PagerBindingFactory create(Provider<BaseBinder> baseBinderProvider, Provider<CoreHandler> handlerProvider, Provider<TypefaceProvider> typefaceProvider, Provider<StyleFactory> styleProvider, Provider<VariableHandler> variableHandlerProvider, Provider<Boolean> flagProvider) {
        return new PagerBindingFactory(baseBinderProvider, handlerProvider, typefaceProvider, styleProvider, variableHandlerProvider, flagProvider);
    }

    public static PagerBinder newInstance(BaseBinder baseBinder, CoreHandler handler, TypefaceProvider typefaceProvider, StyleFactory styleFactory, VariableHandler variableHandler, boolean flag) {
        return new PagerBinder(baseBinder, handler, typefaceProvider, styleFactory, variableHandler, flag);
    }

    @Override
    public PagerBinder get() {
        // The flag is unboxed last, so a null from its provider throws NullPointerException after
        // the other five providers have already been called.
        return newInstance(this.baseBinderProvider.get(), this.handlerProvider.get(), this.typefaceProvider.get(), this.styleProvider.get(), this.variableHandlerProvider.get(), this.flagProvider.get().booleanValue());
    }
}
