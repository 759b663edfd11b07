/*
 * Written by hand in the form Dagger generates: supplies DelayedOrderRepository through RepositoryModule.providesDelayedOrderRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.DelayedOrderRepository;
import acar.app.network.interfaces.DelayedOrderInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a DelayedOrderRepository whenever get() is called. It fetches a DelayedOrderInterface
 * from the provider and runs the module's providesDelayedOrderRepository through the static helper
 * below. The factory holds only the module and the provider, both fixed at construction, and keeps
 * no result between calls.
 */
public final class RepositoryModule_ProvidesDelayedOrderRepositoryFactory implements Factory<DelayedOrderRepository> {
  private final RepositoryModule module;

  /**
   * Read lazily: the API object is requested only inside get(), so constructing the factory
   * creates none.
   */
  private final Provider<DelayedOrderInterface> delayedOrderApiProvider;

  public RepositoryModule_ProvidesDelayedOrderRepositoryFactory(RepositoryModule module, Provider<DelayedOrderInterface> delayedOrderApiProvider) {
    this.module = module;
    this.delayedOrderApiProvider = delayedOrderApiProvider;
  }

  @Override
  public DelayedOrderRepository get() {
    return providesDelayedOrderRepository(module, delayedOrderApiProvider.get());
  }

  public static RepositoryModule_ProvidesDelayedOrderRepositoryFactory create(RepositoryModule module, Provider<DelayedOrderInterface> delayedOrderApiProvider) {
    return new RepositoryModule_ProvidesDelayedOrderRepositoryFactory(module, delayedOrderApiProvider);
  }

  /**
   * Checks the module's return value with checkNotNullFromProvides, which throws
   * NullPointerException on null.
   */
  public static DelayedOrderRepository providesDelayedOrderRepository(RepositoryModule instance, DelayedOrderInterface delayedOrderApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesDelayedOrderRepository(delayedOrderApi));
  }
}
