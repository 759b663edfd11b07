/*
 * Builds OrderDistricsViewModel objects for Dagger from a DriverInteractor provider and a
 * DelayedOrderInteractor provider. create stores both providers in a new factory. get resolves
 * them in that order and passes the results through newInstance to the constructor.
 */
package acar.app.driver.views.ordersDistricts;

import acar.app.driver.interactor.DelayedOrderInteractor;
import acar.app.driver.interactor.DriverInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDistricsViewModel_Factory implements Factory<OrderDistricsViewModel> {
  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<DelayedOrderInteractor> delayedOrderInteractorProvider;

  public OrderDistricsViewModel_Factory(Provider<DriverInteractor> driverInteractorProvider,
      Provider<DelayedOrderInteractor> delayedOrderInteractorProvider) {
    this.driverInteractorProvider = driverInteractorProvider;
    this.delayedOrderInteractorProvider = delayedOrderInteractorProvider;
  }

  /**
   * Each call returns a new view model. A provider that throws during resolution aborts
   * construction.
   */
  @Override
  public OrderDistricsViewModel get() {
    return newInstance(driverInteractorProvider.get(), delayedOrderInteractorProvider.get());
  }

  public static OrderDistricsViewModel_Factory create(
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<DelayedOrderInteractor> delayedOrderInteractorProvider) {
    return new OrderDistricsViewModel_Factory(driverInteractorProvider, delayedOrderInteractorProvider);
  }

  public static OrderDistricsViewModel newInstance(DriverInteractor driverInteractor,
      DelayedOrderInteractor delayedOrderInteractor) {
    return new OrderDistricsViewModel(driverInteractor, delayedOrderInteractor);
  }
}
