/*
 * Builds OrderDetailsViewModel objects for Dagger from five providers covering delayed, free,
 * history and order-info interactors and a driver interactor. The static create method stores the
 * providers in a new factory. Each get call resolves all five providers in declaration order and
 * passes the results to newInstance, which calls the view model constructor. A fresh view model
 * comes back every time. Sharing of the dependencies is decided by the provider bindings, not by
 * this class.
 */
package acar.app.driver.views.orderDeatailsScreen;

import acar.app.driver.interactor.DelayedOrderInteractor;
import acar.app.driver.interactor.DriverInteractor;
import acar.app.driver.interactor.FreeOrderInteractor;
import acar.app.driver.interactor.HistoryOrderInteractor;
import acar.app.driver.interactor.OrderInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsViewModel_Factory implements Factory<OrderDetailsViewModel> {
  private final Provider<DelayedOrderInteractor> delayedOrderInteractorProvider;

  private final Provider<FreeOrderInteractor> freeOrderInteractorProvider;

  private final Provider<HistoryOrderInteractor> historyOrderInteractorProvider;

  private final Provider<OrderInfoInteractor> orderInfoInteractorProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  public OrderDetailsViewModel_Factory(Provider<DelayedOrderInteractor> delayedOrderInteractorProvider,
      Provider<FreeOrderInteractor> freeOrderInteractorProvider,
      Provider<HistoryOrderInteractor> historyOrderInteractorProvider,
      Provider<OrderInfoInteractor> orderInfoInteractorProvider,
      Provider<DriverInteractor> driverInteractorProvider) {
    this.delayedOrderInteractorProvider = delayedOrderInteractorProvider;
    this.freeOrderInteractorProvider = freeOrderInteractorProvider;
    this.historyOrderInteractorProvider = historyOrderInteractorProvider;
    this.orderInfoInteractorProvider = orderInfoInteractorProvider;
    this.driverInteractorProvider = driverInteractorProvider;
  }

  /**
   * The argument order here must match newInstance's parameter order exactly. Several parameters
   * are interactor types that could be confused, and the compiler only catches a swap when the
   * types differ.
   */
  @Override
  public OrderDetailsViewModel get() {
    return newInstance(delayedOrderInteractorProvider.get(), freeOrderInteractorProvider.get(), historyOrderInteractorProvider.get(), orderInfoInteractorProvider.get(), driverInteractorProvider.get());
  }

  /**
   * Forwards the providers unchanged and does not check them for null, so a bad provider only
   * shows up when get first runs.
   */
  public static OrderDetailsViewModel_Factory create(Provider<DelayedOrderInteractor> delayedOrderInteractorProvider,
      Provider<FreeOrderInteractor> freeOrderInteractorProvider,
      Provider<HistoryOrderInteractor> historyOrderInteractorProvider,
      Provider<OrderInfoInteractor> orderInfoInteractorProvider,
      Provider<DriverInteractor> driverInteractorProvider) {
    return new OrderDetailsViewModel_Factory(delayedOrderInteractorProvider, freeOrderInteractorProvider, historyOrderInteractorProvider, orderInfoInteractorProvider, driverInteractorProvider);
  }

  /**
   * Builds the view model from objects that already exist, bypassing the providers. This lets
   * callers supply their own dependencies directly.
   */
  public static OrderDetailsViewModel newInstance(DelayedOrderInteractor delayedOrderInteractor,
      FreeOrderInteractor freeOrderInteractor, HistoryOrderInteractor historyOrderInteractor,
      OrderInfoInteractor orderInfoInteractor, DriverInteractor driverInteractor) {
    return new OrderDetailsViewModel(delayedOrderInteractor, freeOrderInteractor, historyOrderInteractor, orderInfoInteractor, driverInteractor);
  }
}
