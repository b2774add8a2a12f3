/*
 * A Dagger factory that gets a List from the injected provider on each get call and wraps it in a
 * new ListHolder.
 */
package app.div.binding;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ListFactory implements Factory {
    private final Provider provider;

    public ListFactory(Provider provider) {
        this.provider = provider;
    }

    public static ListFactory create(Provider provider) {
        return new ListFactory(provider);
    }

    public static ListHolder wrap(List list) {
        return new ListHolder(list);
    }

    @Override
    public ListHolder get() {
        // The cast throws ClassCastException if the provider returns something that is not a List.
        return wrap((List) provider.get());
    }
}
