/*
 * get() creates a new Resource on each call. create() returns one shared factory, which the JVM
 * builds the first time Holder is accessed.
 */
package app.provider;

import dagger.internal.Factory;

public final class ResourceFactory implements Factory<Resource>
{
    @Override
    public Resource get()
    {
        return newInstance();
    }

    public static ResourceFactory create()
    {
        return Holder.INSTANCE;
    }

    public static Resource newInstance()
    {
        return new Resource();
    }

    private abstract static class Holder
    {
        private static final ResourceFactory INSTANCE = new ResourceFactory();
    }
}
