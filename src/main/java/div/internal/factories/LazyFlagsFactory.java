/*
 * Builds LazyFlags from one lazily resolved dependency and two Boolean flags. get wraps the
 * untyped provider instead of calling it, so the dependency is not created while LazyFlags is
 * constructed.
 */
package div.internal.factories;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LazyFlagsFactory implements Factory<LazyFlags> {
    private final Provider lazyProvider;
    private final Provider<Boolean> secondFlagProvider;
    private final Provider<Boolean> thirdFlagProvider;

    public LazyFlagsFactory(Provider lazyProvider, Provider<Boolean> secondFlagProvider, Provider<Boolean> thirdFlagProvider) {
        this.lazyProvider = lazyProvider;
        this.secondFlagProvider = secondFlagProvider;
        this.thirdFlagProvider = thirdFlagProvider;
    }

    public static LazyFlagsFactory create(Provider lazyProvider, Provider<Boolean> secondFlagProvider, Provider<Boolean> thirdFlagProvider) {
        return new LazyFlagsFactory(lazyProvider, secondFlagProvider, thirdFlagProvider);
    }

    public static LazyFlags newInstance(Lazy lazyDependency, boolean secondFlag, boolean thirdFlag) {
        return new LazyFlags(lazyDependency, secondFlag, thirdFlag);
    }

    @Override
    public LazyFlags get() {
        // DoubleCheck.lazy returns a Lazy that calls the provider at most once and then returns
        // the cached value. Because a new Lazy is made on each get call, that caching holds per
        // LazyFlags object, not across them.
        return newInstance(DoubleCheck.lazy(this.lazyProvider), this.secondFlagProvider.get().booleanValue(), this.thirdFlagProvider.get().booleanValue());
    }
}
