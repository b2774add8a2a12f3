/*
 * get() returns a new Simple on every call. The factory itself is a single shared instance from
 * Holder, created lazily on the first create() call.
 */
package app.provider;

import dagger.internal.Factory;

public final class SimpleFactory implements Factory<Simple>
{
    @Override
    public Simple get()
    {
        return newInstance();
    }

    public static SimpleFactory create()
    {
        return Holder.INSTANCE;
    }

    public static Simple newInstance()
    {
        return new Simple();
    }

    private abstract static class Holder
    {
        private static final SimpleFactory INSTANCE = new SimpleFactory();
    }
}
