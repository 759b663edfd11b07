/*
 * Written by hand in the form Dagger generates: supplies HistoryOrderRepository through RepositoryModule.providesHistoryOrderRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.HistoryOrderRepository;
import acar.app.network.interfaces.HistoryOrderInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields a HistoryOrderRepository per get() call. It pulls a HistoryOrderInterface from the
 * provider at that moment and feeds it, with the held module, into providesHistoryOrderRepository
 * via the static helper. The factory stores no instance, and a null return from the module becomes
 * a NullPointerException rather than a null repository.
 */
public final class RepositoryModule_ProvidesHistoryOrderRepositoryFactory implements Factory<HistoryOrderRepository> {
  private final RepositoryModule module;

  /**
   * Kept as a Provider rather than an instance, so each get() asks for the API again instead of
   * reusing one captured at construction.
   */
  private final Provider<HistoryOrderInterface> historyOrderApiProvider;

  public RepositoryModule_ProvidesHistoryOrderRepositoryFactory(RepositoryModule module, Provider<HistoryOrderInterface> historyOrderApiProvider) {
    this.module = module;
    this.historyOrderApiProvider = historyOrderApiProvider;
  }

  @Override
  public HistoryOrderRepository get() {
    return providesHistoryOrderRepository(module, historyOrderApiProvider.get());
  }

  public static RepositoryModule_ProvidesHistoryOrderRepositoryFactory create(RepositoryModule module, Provider<HistoryOrderInterface> historyOrderApiProvider) {
    return new RepositoryModule_ProvidesHistoryOrderRepositoryFactory(module, historyOrderApiProvider);
  }

  public static HistoryOrderRepository providesHistoryOrderRepository(RepositoryModule instance, HistoryOrderInterface historyOrderApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesHistoryOrderRepository(historyOrderApi));
  }
}
