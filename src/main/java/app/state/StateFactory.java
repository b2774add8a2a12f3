/*
 * Dagger factory for StateRegistry, exposed as a lazily created shared instance.
 */
package app.state;

import dagger.internal.Factory;

public final class StateFactory implements Factory<StateRegistry> {
  /**
   * Builds a new registry on each call.
   */
  public StateRegistry get() {
    return newState();
  }

  public static StateFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static StateRegistry newState() {
    return new StateRegistry();
  }

  /**
   * The holder class is loaded on the first getInstance call, which creates INSTANCE at that
   * point.
   */
  private static abstract class InstanceHolder {
    private static final StateFactory INSTANCE = new StateFactory();
  }
}
