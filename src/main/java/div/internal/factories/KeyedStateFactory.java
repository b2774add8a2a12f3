/*
 * Builds KeyedState from core settings, a handler, a LazyFlags object and three Boolean flags. get
 * resolves each provider once per call and unboxes the three Booleans before calling newInstance.
 * The result therefore holds plain values rather than providers, reflecting the flags as they are
 * at that moment. Nothing is cached, so separate get calls give separate KeyedState objects.
 */
package div.internal.factories;

import core.CoreHandler;
import core.CoreSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyedStateFactory implements Factory<KeyedState> {
    private final Provider<CoreSettings> settingsProvider;
    private final Provider<CoreHandler> handlerProvider;
    private final Provider<LazyFlags> lazyFlagsProvider;
    /**
     * The three Boolean providers share one type, so only their position tells them apart. Passing
     * them to create in a different order would still compile but would swap the flags.
     */
    private final Provider<Boolean> firstFlagProvider;
    private final Provider<Boolean> secondFlagProvider;
    private final Provider<Boolean> thirdFlagProvider;

    public KeyedStateFactory(
            Provider<CoreSettings> settingsProvider,
            Provider<CoreHandler> handlerProvider,
            Provider<LazyFlags> lazyFlagsProvider,
            Provider<Boolean> firstFlagProvider,
            Provider<Boolean> secondFlagProvider,
            Provider<Boolean> thirdFlagProvider) {
        this.settingsProvider = settingsProvider;
        this.handlerProvider = handlerProvider;
        this.lazyFlagsProvider = lazyFlagsProvider;
        this.firstFlagProvider = firstFlagProvider;
        this.secondFlagProvider = secondFlagProvider;
        this.thirdFlagProvider = thirdFlagProvider;
    }

    public static KeyedStateFactory create(
            Provider<CoreSettings> settingsProvider,
            Provider<CoreHandler> handlerProvider, Provider<LazyFlags> lazyFlagsProvider,
            Provider<Boolean> firstFlagProvider,
            Provider<Boolean> secondFlagProvider,
            Provider<Boolean> thirdFlagProvider) {
        return new KeyedStateFactory(settingsProvider, handlerProvider, lazyFlagsProvider, firstFlagProvider, secondFlagProvider, thirdFlagProvider);
    }

    public static KeyedState newInstance(CoreSettings settings, CoreHandler handler, LazyFlags lazyFlags, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        return new KeyedState(settings, handler, lazyFlags, firstFlag, secondFlag, thirdFlag);
    }

    @Override
    public KeyedState get() {
        // Each booleanValue call throws NullPointerException if its provider returns null.
        return newInstance(this.settingsProvider.get(), this.handlerProvider.get(), this.lazyFlagsProvider.get(), this.firstFlagProvider.get().booleanValue(), this.secondFlagProvider.get().booleanValue(), this.thirdFlagProvider.get().booleanValue());
    }
}
