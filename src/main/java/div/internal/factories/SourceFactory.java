package div.internal.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SourceBinder from a KeyedState on every get().
 */
public final class SourceFactory implements Factory<SourceBinder> {
    private final Provider<KeyedState> sourceProvider;

    public SourceFactory(Provider<KeyedState> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SourceFactory create(Provider<KeyedState> sourceProvider) {
        return new SourceFactory(sourceProvider);
    }

    public static SourceBinder newInstance(KeyedState state) {
        return new SourceBinder(state);
    }

    @Override
    public SourceBinder get() {
        // The state provider is queried on each call.
        return newInstance(this.sourceProvider.get());
    }
}
