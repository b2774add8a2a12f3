/*
 * get() returns a new, empty ViewIdRegistry on each call, so the registries it creates do not
 * share id mappings. create() returns a shared factory that is built lazily.
 */
package app.provider;

import dagger.internal.Factory;

public final class ViewIdRegistryFactory implements Factory<ViewIdRegistry>
{
    @Override
    public ViewIdRegistry get()
    {
        return newInstance();
    }

    public static ViewIdRegistryFactory create()
    {
        return Holder.INSTANCE;
    }

    public static ViewIdRegistry newInstance()
    {
        return new ViewIdRegistry();
    }

    private abstract static class Holder
    {
        private static final ViewIdRegistryFactory INSTANCE = new ViewIdRegistryFactory();
    }
}
