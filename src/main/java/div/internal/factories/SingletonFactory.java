/*
 * Serves dependency-free BindingHelper objects from one shared factory, though get still builds a
 * new helper on each call.
 */
package div.internal.factories;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<BindingHelper> {

    /**
     * INSTANCE is created when getInstance first loads this holder class, and only once.
     */
    private static final class SingletonHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();

        private SingletonHolder() {
        }
    }

    public static SingletonFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static BindingHelper newInstance() {
        return new BindingHelper();
    }

    @Override
    public BindingHelper get() {
        return newInstance();
    }
}
