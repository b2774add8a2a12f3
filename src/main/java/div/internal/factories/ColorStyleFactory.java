/*
 * Builds a ColorStyleBinder from a base binder, a StyleFactory and CoreSettings. get resolves the
 * three providers in constructor order and delegates to newInstance, so each call yields a
 * separate binder.
 */
package div.internal.factories;

import app.factory.StyleFactory;

import core.CoreSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorStyleFactory implements Factory<ColorStyleBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    private final Provider<StyleFactory> styleProvider;
    private final Provider<CoreSettings> settingsProvider;

    public ColorStyleFactory(Provider<BaseBinder> baseBinderProvider, Provider<StyleFactory> styleProvider, Provider<CoreSettings> settingsProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.styleProvider = styleProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ColorStyleFactory create(Provider<BaseBinder> baseBinderProvider, Provider<StyleFactory> styleProvider, Provider<CoreSettings> settingsProvider) {
        return new ColorStyleFactory(baseBinderProvider, styleProvider, settingsProvider);
    }

    /**
     * Static entry for callers that already hold the three dependencies and need no providers. get
     * routes through it too, so both paths build binders the same way.
     */
    public static ColorStyleBinder newInstance(BaseBinder baseBinder, StyleFactory styleFactory, CoreSettings settings) {
        return new ColorStyleBinder(baseBinder, styleFactory, settings);
    }

    @Override
    public ColorStyleBinder get() {
        return newInstance(this.baseBinderProvider.get(), this.styleProvider.get(), this.settingsProvider.get());
    }
}
