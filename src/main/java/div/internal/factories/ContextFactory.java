/*
 * Produces a ContextBinder that depends only on a BaseBinder. get fetches that binder from the
 * stored provider on each call and passes it to newInstance, so every call creates a fresh
 * ContextBinder.
 */
package div.internal.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<ContextBinder> {
    private final Provider<BaseBinder> baseBinderProvider;

    public ContextFactory(Provider<BaseBinder> baseBinderProvider) {
        this.baseBinderProvider = baseBinderProvider;
    }

    public static ContextFactory create(Provider<BaseBinder> baseBinderProvider) {
        return new ContextFactory(baseBinderProvider);
    }

    public static ContextBinder newInstance(BaseBinder baseBinder) {
        return new ContextBinder(baseBinder);
    }

    @Override
    public ContextBinder get() {
        return newInstance(this.baseBinderProvider.get());
    }
}
