/*
 * Builds a Pair from two DataSource values that come from separate providers. get() queries both
 * providers on every call and returns a new Pair.
 */
package app.provider;

import dagger.internal.Factory;

import data.DataSource;

import javax.inject.Provider;

public final class PairFactory implements Factory<Pair>
{
    private final Provider<DataSource> configProvider;
    private final Provider<DataSource> screenProvider;

    public PairFactory(
            Provider<DataSource> configProvider,
            Provider<DataSource> screenProvider)
    {
        this.configProvider = configProvider;
        this.screenProvider = screenProvider;
    }

    @Override
    public Pair get()
    {
        // Both providers have the same type, so only position keeps them apart. configProvider's
        // value becomes the first constructor argument and screenProvider's the second, and
        // swapping them would still compile.
        return newInstance(
                configProvider.get(),
                screenProvider.get());
    }

    public static PairFactory create(
            Provider<DataSource> configProvider,
            Provider<DataSource> screenProvider)
    {
        return new PairFactory(
                configProvider,
                screenProvider);
    }

    public static Pair newInstance(
            DataSource config,
            DataSource screen)
    {
        return new Pair(config, screen);
    }
}
