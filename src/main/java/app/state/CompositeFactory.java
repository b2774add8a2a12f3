/*
 * Dagger factory for StateController. The instance method pulls one Storage and one StateRegistry
 * from its providers, and the static helpers let callers build either the factory or a controller
 * directly.
 */
package app.state;

import dagger.internal.Factory;

import javax.inject.Provider;

import storage.Storage;

public final class CompositeFactory implements Factory<StateController> {
  private final Provider<Storage> firstProvider;

  private final Provider<StateRegistry> secondProvider;

  public CompositeFactory(Provider<Storage> firstProvider,
      Provider<StateRegistry> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public StateController get() {
    // Calls both providers on every get(), so each call builds a new controller from whatever
    // those providers return.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static CompositeFactory create(Provider<Storage> firstProvider,
      Provider<StateRegistry> secondProvider) {
    return new CompositeFactory(firstProvider, secondProvider);
  }

  /**
   * Bypasses the providers and uses the given instances as they are.
   */
  public static StateController newInstance(Storage first, StateRegistry second) {
    return new StateController(first, second);
  }
}
