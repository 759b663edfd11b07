/*
 * Written by hand in the form Dagger generates: supplies ChangeOrderInteractor through InteractorModule.providesChangeOrderInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.ChangeOrderInteractor;
import acar.app.driver.repository.ChangeOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new ChangeOrderInteractor on each get() from the module and the repository provider; no
 * instance is kept here.
 */
public final class InteractorModule_ProvidesChangeOrderInteractorFactory implements Factory<ChangeOrderInteractor> {
  private final InteractorModule module;

  /**
   * Resolved only inside get(), so each call receives whatever the repository binding supplies at
   * that moment.
   */
  private final Provider<ChangeOrderRepository> changeOrderRepositoryProvider;

  public InteractorModule_ProvidesChangeOrderInteractorFactory(InteractorModule module, Provider<ChangeOrderRepository> changeOrderRepositoryProvider) {
    this.module = module;
    this.changeOrderRepositoryProvider = changeOrderRepositoryProvider;
  }

  @Override
  public ChangeOrderInteractor get() {
    return providesChangeOrderInteractor(module, changeOrderRepositoryProvider.get());
  }

  /**
   * Static creation point that just forwards to the constructor.
   */
  public static InteractorModule_ProvidesChangeOrderInteractorFactory create(InteractorModule module, Provider<ChangeOrderRepository> changeOrderRepositoryProvider) {
    return new InteractorModule_ProvidesChangeOrderInteractorFactory(module, changeOrderRepositoryProvider);
  }

  /**
   * Calls the module method directly and rejects a null result with an exception, so callers
   * always get a non-null interactor.
   */
  public static ChangeOrderInteractor providesChangeOrderInteractor(InteractorModule instance, ChangeOrderRepository changeOrderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesChangeOrderInteractor(changeOrderRepository));
  }
}
