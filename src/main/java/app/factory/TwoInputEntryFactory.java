/*
 * Dagger factory that builds a TwoInputEntry from two providers, the first supplying a store.Store
 * and the second a Gateway.
 */
package app.factory;

import dagger.internal.Factory;

import gateway.Gateway;

import javax.inject.Provider;

public final class TwoInputEntryFactory implements Factory {
    /**
     * Must yield a store.Store; get casts the value, so any other type throws ClassCastException.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;

    public TwoInputEntryFactory(Provider provider, Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static TwoInputEntryFactory create(Provider provider, Provider provider2) {
        return new TwoInputEntryFactory(provider, provider2);
    }

    /**
     * Direct constructor call, usable without providers.
     */
    public static TwoInputEntry newInstance(store.Store dataStore, Gateway gateway) {
        return new TwoInputEntry(dataStore, gateway);
    }

    @Override
    public TwoInputEntry get() {
        // Both providers are queried on each call and no result is cached, so every get returns a
        // new TwoInputEntry.
        return newInstance((store.Store) this.firstProvider.get(), (Gateway) this.secondProvider.get());
    }
}
