/*
 * Builds a ListenerBinder from a base binder, a data holder, a data context and a listener
 * provider. get resolves the first three on every call. The listener provider is passed to the
 * binder unresolved, which leaves the timing and count of its get calls to the binder.
 */
package div.internal.factories;

import dagger.internal.Factory;

import data.DataContext;
import data.DataHolder;

import javax.inject.Provider;

public final class ListenerFactory implements Factory<ListenerBinder> {
    private final Provider<BaseBinder> baseBinderProvider;
    private final Provider<DataHolder> dataProvider;
    private final Provider<DataContext> dataContextProvider;
    /**
     * Raw provider forwarded as an object; this class never calls its get.
     */
    private final Provider listenerProvider;

    public ListenerFactory(Provider<BaseBinder> baseBinderProvider, Provider<DataHolder> dataProvider, Provider<DataContext> dataContextProvider, Provider listenerProvider) {
        this.baseBinderProvider = baseBinderProvider;
        this.dataProvider = dataProvider;
        this.dataContextProvider = dataContextProvider;
        this.listenerProvider = listenerProvider;
    }

    public static ListenerFactory create(Provider<BaseBinder> baseBinderProvider, Provider<DataHolder> dataProvider, Provider<DataContext> dataContextProvider, Provider listenerProvider) {
        return new ListenerFactory(baseBinderProvider, dataProvider, dataContextProvider, listenerProvider);
    }

    /**
     * The last argument is a provider, not a listener, matching the unresolved value that get
     * forwards.
     */
    public static ListenerBinder newInstance(BaseBinder baseBinder, DataHolder dataHolder, DataContext dataContext, Provider provider) {
        return new ListenerBinder(baseBinder, dataHolder, dataContext, provider);
    }

    @Override
    public ListenerBinder get() {
        return newInstance(this.baseBinderProvider.get(), this.dataProvider.get(), this.dataContextProvider.get(), this.listenerProvider);
    }
}
