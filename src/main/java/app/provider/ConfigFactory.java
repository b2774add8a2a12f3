/*
 * Builds a Config from a Screen. get() asks the stored provider for a Screen on every call and
 * passes it to newInstance, so each call returns a new Config.
 */
package app.provider;

import dagger.internal.Factory;

import display.Screen;

import javax.inject.Provider;

public final class ConfigFactory implements Factory<Config>
{
    private final Provider<Screen> screenProvider;

    public ConfigFactory(Provider<Screen> screenProvider)
    {
        this.screenProvider = screenProvider;
    }

    @Override
    public Config get()
    {
        return newInstance(screenProvider.get());
    }

    public static ConfigFactory create(Provider<Screen> screenProvider)
    {
        return new ConfigFactory(screenProvider);
    }

    public static Config newInstance(Screen screen)
    {
        return new Config(screen);
    }
}
