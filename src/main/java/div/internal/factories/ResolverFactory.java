/*
 * Produces a Resolver that depends only on error collectors. get asks the stored provider for them
 * on every call and constructs a new Resolver through newInstance, which callers may also use
 * directly with collectors they already hold.
 */
package div.internal.factories;

import dagger.internal.Factory;

import errors.ErrorCollectors;

import javax.inject.Provider;

public final class ResolverFactory implements Factory<Resolver> {
    private final Provider<ErrorCollectors> errorCollectorsProvider;

    public ResolverFactory(Provider<ErrorCollectors> errorCollectorsProvider) {
        this.errorCollectorsProvider = errorCollectorsProvider;
    }

    public static ResolverFactory create(Provider<ErrorCollectors> errorCollectorsProvider) {
        return new ResolverFactory(errorCollectorsProvider);
    }

    public static Resolver newInstance(ErrorCollectors errorCollectors) {
        return new Resolver(errorCollectors);
    }

    @Override
    public Resolver get() {
        return newInstance(this.errorCollectorsProvider.get());
    }
}
