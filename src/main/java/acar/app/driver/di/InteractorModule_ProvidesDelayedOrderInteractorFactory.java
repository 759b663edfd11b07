/*
 * Written by hand in the form Dagger generates: supplies DelayedOrderInteractor through InteractorModule.providesDelayedOrderInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.DelayedOrderInteractor;
import acar.app.driver.repository.DelayedOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces DelayedOrderInteractor by calling the module with a repository taken from its provider;
 * every get() makes a new call.
 */
public final class InteractorModule_ProvidesDelayedOrderInteractorFactory implements Factory<DelayedOrderInteractor> {
  private final InteractorModule module;

  /**
   * Kept as a Provider so DelayedOrderRepository is not resolved until the first get().
   */
  private final Provider<DelayedOrderRepository> delayedOrderRepositoryProvider;

  public InteractorModule_ProvidesDelayedOrderInteractorFactory(InteractorModule module, Provider<DelayedOrderRepository> delayedOrderRepositoryProvider) {
    this.module = module;
    this.delayedOrderRepositoryProvider = delayedOrderRepositoryProvider;
  }

  @Override
  public DelayedOrderInteractor get() {
    // Two steps: fetch the repository, then pass it to the static method below, which also checks
    // for null.
    return providesDelayedOrderInteractor(module, delayedOrderRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesDelayedOrderInteractorFactory create(InteractorModule module, Provider<DelayedOrderRepository> delayedOrderRepositoryProvider) {
    return new InteractorModule_ProvidesDelayedOrderInteractorFactory(module, delayedOrderRepositoryProvider);
  }

  /**
   * A null from InteractorModule.providesDelayedOrderInteractor ends in an exception here instead
   * of a null interactor.
   */
  public static DelayedOrderInteractor providesDelayedOrderInteractor(InteractorModule instance, DelayedOrderRepository delayedOrderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesDelayedOrderInteractor(delayedOrderRepository));
  }
}
