/*
 * Dagger factory that builds a TwoInputService from a store.Store provider and a Gateway provider,
 * in that order.
 */
package app.factory;

import dagger.internal.Factory;

import gateway.Gateway;

import javax.inject.Provider;

public final class TwoInputFactory implements Factory {
    /**
     * Provides the store.Store; get casts its value, so any other type fails with
     * ClassCastException.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;

    public TwoInputFactory(Provider provider, Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static TwoInputFactory create(Provider provider, Provider provider2) {
        return new TwoInputFactory(provider, provider2);
    }

    /**
     * Plain construction with no provider lookup.
     */
    public static TwoInputService newInstance(store.Store dataStore, Gateway gateway) {
        return new TwoInputService(dataStore, gateway);
    }

    @Override
    public TwoInputService get() {
        // Each call pulls fresh values from both providers and returns a new TwoInputService;
        // nothing is cached.
        return newInstance((store.Store) this.firstProvider.get(), (Gateway) this.secondProvider.get());
    }
}
