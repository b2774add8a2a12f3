/*
 * Builds a Flag from a Boolean provider. get() calls the provider on each call and creates a new
 * Flag.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagFactory implements Factory<Flag>
{
    private final Provider<Boolean> singletonProvider;

    public FlagFactory(Provider<Boolean> singletonProvider)
    {
        this.singletonProvider = singletonProvider;
    }

    @Override
    public Flag get()
    {
        // The Boolean is unboxed into newInstance's primitive parameter, so a null from the
        // provider throws NullPointerException.
        return newInstance(singletonProvider.get());
    }

    public static FlagFactory create(Provider<Boolean> singletonProvider)
    {
        return new FlagFactory(singletonProvider);
    }

    public static Flag newInstance(boolean singleton)
    {
        return new Flag(singleton);
    }
}
