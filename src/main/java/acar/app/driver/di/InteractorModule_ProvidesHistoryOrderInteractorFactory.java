/*
 * Written by hand in the form Dagger generates: supplies HistoryOrderInteractor through InteractorModule.providesHistoryOrderInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.HistoryOrderInteractor;
import acar.app.driver.repository.HistoryOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns InteractorModule.providesHistoryOrderInteractor into a Factory: each get() calls it again
 * with a fresh lookup of the repository.
 */
public final class InteractorModule_ProvidesHistoryOrderInteractorFactory implements Factory<HistoryOrderInteractor> {
  private final InteractorModule module;

  /**
   * Provider field so HistoryOrderRepository is looked up on each get() and not at construction.
   */
  private final Provider<HistoryOrderRepository> historyOrderRepositoryProvider;

  public InteractorModule_ProvidesHistoryOrderInteractorFactory(InteractorModule module, Provider<HistoryOrderRepository> historyOrderRepositoryProvider) {
    this.module = module;
    this.historyOrderRepositoryProvider = historyOrderRepositoryProvider;
  }

  @Override
  public HistoryOrderInteractor get() {
    // Repository first, then the module call through the static method.
    return providesHistoryOrderInteractor(module, historyOrderRepositoryProvider.get());
  }

  /**
   * Static creation that only forwards to the constructor.
   */
  public static InteractorModule_ProvidesHistoryOrderInteractorFactory create(InteractorModule module, Provider<HistoryOrderRepository> historyOrderRepositoryProvider) {
    return new InteractorModule_ProvidesHistoryOrderInteractorFactory(module, historyOrderRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so get() never hands out a null
   * interactor.
   */
  public static HistoryOrderInteractor providesHistoryOrderInteractor(InteractorModule instance, HistoryOrderRepository historyOrderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesHistoryOrderInteractor(historyOrderRepository));
  }
}
