/*
 * get() creates a new Handle on each call. create() returns one shared factory, which is built
 * lazily when Holder is first loaded.
 */
package app.provider;

import dagger.internal.Factory;

public final class HandleFactory implements Factory<Handle>
{
    @Override
    public Handle get()
    {
        return newInstance();
    }

    public static HandleFactory create()
    {
        return Holder.INSTANCE;
    }

    public static Handle newInstance()
    {
        return new Handle();
    }

    private abstract static class Holder
    {
        private static final HandleFactory INSTANCE = new HandleFactory();
    }
}
