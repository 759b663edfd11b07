/*
 * Builds OrdersViewModel instances for Dagger by reading one value from each of four interactor
 * providers and passing them to the view model's constructor. The providers are stored once,
 * either by the constructor or through create, and are read again on every get call, so each get
 * produces a separate OrdersViewModel. newInstance holds only the constructor call, so callers
 * that already have the four interactors can skip the providers.
 */
package acar.app.driver.views.ordersScreen;

import acar.app.driver.interactor.DelayedOrderInteractor;
import acar.app.driver.interactor.DriverInteractor;
import acar.app.driver.interactor.FreeOrderInteractor;
import acar.app.driver.interactor.HistoryOrderInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
  private final Provider<DelayedOrderInteractor> delayedOrderInteractorProvider;

  private final Provider<FreeOrderInteractor> freeOrderInteractorProvider;

  private final Provider<HistoryOrderInteractor> historyOrderInteractorProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  public OrdersViewModel_Factory(
      Provider<DelayedOrderInteractor> delayedOrderInteractorProvider,
      Provider<FreeOrderInteractor> freeOrderInteractorProvider,
      Provider<HistoryOrderInteractor> historyOrderInteractorProvider,
      Provider<DriverInteractor> driverInteractorProvider) {
    this.delayedOrderInteractorProvider = delayedOrderInteractorProvider;
    this.freeOrderInteractorProvider = freeOrderInteractorProvider;
    this.historyOrderInteractorProvider = historyOrderInteractorProvider;
    this.driverInteractorProvider = driverInteractorProvider;
  }

  @Override
  public OrdersViewModel get() {
    // Providers are read in constructor-argument order: delayed, free, history, then driver.
    // Whether the interactors are new or shared across calls depends on how each provider is
    // bound.
    return newInstance(delayedOrderInteractorProvider.get(), freeOrderInteractorProvider.get(), historyOrderInteractorProvider.get(), driverInteractorProvider.get());
  }

  /**
   * Same as the public constructor, so the four providers must be passed in the same order.
   */
  public static OrdersViewModel_Factory create(
      Provider<DelayedOrderInteractor> delayedOrderInteractorProvider,
      Provider<FreeOrderInteractor> freeOrderInteractorProvider,
      Provider<HistoryOrderInteractor> historyOrderInteractorProvider,
      Provider<DriverInteractor> driverInteractorProvider) {
    return new OrdersViewModel_Factory(delayedOrderInteractorProvider, freeOrderInteractorProvider, historyOrderInteractorProvider, driverInteractorProvider);
  }

  public static OrdersViewModel newInstance(DelayedOrderInteractor delayedOrderInteractor,
      FreeOrderInteractor freeOrderInteractor, HistoryOrderInteractor historyOrderInteractor,
      DriverInteractor driverInteractor) {
    return new OrdersViewModel(delayedOrderInteractor, freeOrderInteractor, historyOrderInteractor, driverInteractor);
  }
}
