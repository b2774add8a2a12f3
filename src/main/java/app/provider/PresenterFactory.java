/*
 * Builds a Presenter from a FlagStore, a Scope, a ScreenStore and a Chain. The constructor or
 * create() captures the four providers once. get() asks each provider for a value on every call
 * and hands the results to newInstance, so the factory itself holds no Presenter.
 */
package app.provider;

import chain.Chain;

import core.FlagStore;
import core.Scope;
import core.ScreenStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<Presenter>
{
    private final Provider<FlagStore>    flagProvider;
    private final Provider<Scope>        scopeProvider;
    private final Provider<ScreenStore>  screenProvider;
    private final Provider<Chain>        chainProvider;

    public PresenterFactory(
            Provider<FlagStore>   flagProvider,
            Provider<Scope>       scopeProvider,
            Provider<ScreenStore> screenProvider,
            Provider<Chain>       chainProvider)
    {
        this.flagProvider   = flagProvider;
        this.scopeProvider  = scopeProvider;
        this.screenProvider = screenProvider;
        this.chainProvider  = chainProvider;
    }

    @Override
    public Presenter get()
    {
        // Java evaluates arguments left to right, so the providers run in the order flag, scope,
        // screen, chain. If one throws, the later ones are not called and no Presenter is built.
        return newInstance(
                flagProvider.get(),
                scopeProvider.get(),
                screenProvider.get(),
                chainProvider.get());
    }

    public static PresenterFactory create(
            Provider<FlagStore>   flagProvider,
            Provider<Scope>       scopeProvider,
            Provider<ScreenStore> screenProvider,
            Provider<Chain>       chainProvider)
    {
        return new PresenterFactory(
                flagProvider,
                scopeProvider,
                screenProvider,
                chainProvider);
    }

    /**
     * Usable directly when all four dependencies are already at hand.
     */
    public static Presenter newInstance(
            FlagStore    flag,
            Scope        scope,
            ScreenStore  screen,
            Chain        chain)
    {
        return new Presenter(
                flag,
                scope,
                screen,
                chain);
    }
}
