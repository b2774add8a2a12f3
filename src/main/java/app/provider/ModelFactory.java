/*
 * Builds a Model from a Handle and a Presenter. get() queries both providers on every call, the
 * handle provider first, and passes the results to newInstance. Each call therefore gives a new
 * Model made of whatever the providers return at that moment.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<Model>
{
    private final Provider<Handle>     handlesProvider;
    private final Provider<Presenter>  presenterProvider;

    public ModelFactory(
            Provider<Handle> handlesProvider,
            Provider<Presenter> presenterProvider)
    {
        this.handlesProvider  = handlesProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Model get()
    {
        return newInstance(
                handlesProvider.get(),
                presenterProvider.get());
    }

    public static ModelFactory create(
            Provider<Handle> handlesProvider,
            Provider<Presenter> presenterProvider)
    {
        return new ModelFactory(
                handlesProvider,
                presenterProvider);
    }

    /**
     * Builds a Model from parts already obtained, with no provider involved.
     */
    public static Model newInstance(
            Handle     handles,
            Presenter  presenter)
    {
        return new Model(handles, presenter);
    }
}
