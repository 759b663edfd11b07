/*
 * Written by hand in the form Dagger generates: supplies ChangeOrderRepository through RepositoryModule.providesChangeOrderRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.ChangeOrderRepository;
import acar.app.network.interfaces.ChangedOrderInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a ChangeOrderRepository on demand. Each get() takes a ChangedOrderInterface from its
 * provider and passes it, with the stored module, to the static providesChangeOrderRepository,
 * which refuses a null result. No repository is kept here, so every get() runs the module method
 * again; any reuse of one instance has to come from the module or the component.
 */
public final class RepositoryModule_ProvidesChangeOrderRepositoryFactory implements Factory<ChangeOrderRepository> {
  private final RepositoryModule module;

  private final Provider<ChangedOrderInterface> changedOrderApiProvider;

  public RepositoryModule_ProvidesChangeOrderRepositoryFactory(RepositoryModule module, Provider<ChangedOrderInterface> changedOrderApiProvider) {
    this.module = module;
    this.changedOrderApiProvider = changedOrderApiProvider;
  }

  @Override
  public ChangeOrderRepository get() {
    return providesChangeOrderRepository(module, changedOrderApiProvider.get());
  }

  public static RepositoryModule_ProvidesChangeOrderRepositoryFactory create(RepositoryModule module, Provider<ChangedOrderInterface> changedOrderApiProvider) {
    return new RepositoryModule_ProvidesChangeOrderRepositoryFactory(module, changedOrderApiProvider);
  }

  /**
   * Static, so a component can reach the module method without a factory object. A null from the
   * module throws NullPointerException instead of reaching the caller.
   */
  public static ChangeOrderRepository providesChangeOrderRepository(RepositoryModule instance, ChangedOrderInterface changedOrderApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesChangeOrderRepository(changedOrderApi));
  }
}
