/*
 * Written by hand in the form Dagger generates: supplies AcceptOrderInteractor through InteractorModule.providesAcceptOrderInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.AcceptOrderInteractor;
import acar.app.driver.repository.AcceptOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new AcceptOrderInteractor from the module; any reuse must come from whatever
 * holds this factory.
 */
public final class InteractorModule_ProvidesAcceptOrderInteractorFactory implements Factory<AcceptOrderInteractor> {
  private final InteractorModule module;

  /**
   * Held as a Provider so the repository is fetched at each get(), not when the factory is
   * created.
   */
  private final Provider<AcceptOrderRepository> acceptOrderRepositoryProvider;

  public InteractorModule_ProvidesAcceptOrderInteractorFactory(InteractorModule module, Provider<AcceptOrderRepository> acceptOrderRepositoryProvider) {
    this.module = module;
    this.acceptOrderRepositoryProvider = acceptOrderRepositoryProvider;
  }

  @Override
  public AcceptOrderInteractor get() {
    return providesAcceptOrderInteractor(module, acceptOrderRepositoryProvider.get());
  }

  /**
   * Only wraps the constructor; the module and provider are kept as given.
   */
  public static InteractorModule_ProvidesAcceptOrderInteractorFactory create(InteractorModule module, Provider<AcceptOrderRepository> acceptOrderRepositoryProvider) {
    return new InteractorModule_ProvidesAcceptOrderInteractorFactory(module, acceptOrderRepositoryProvider);
  }

  /**
   * Static form for callers that already have a repository; a null from the module throws instead
   * of being returned.
   */
  public static AcceptOrderInteractor providesAcceptOrderInteractor(InteractorModule instance, AcceptOrderRepository acceptOrderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesAcceptOrderInteractor(acceptOrderRepository));
  }
}
