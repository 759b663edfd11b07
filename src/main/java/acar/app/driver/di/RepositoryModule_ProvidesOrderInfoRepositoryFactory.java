/*
 * Written by hand in the form Dagger generates: supplies OrderInfoRepository through RepositoryModule.providesOrderInfoRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.OrderInfoRepository;
import acar.app.network.interfaces.OrderInfoInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrderInfoRepository objects. get() first obtains an OrderInfoInterface from
 * orderInfoApiProvider, then calls the static providesOrderInfoRepository with the module. That
 * helper forwards to the module and rejects a null result. No state changes after construction and
 * nothing is cached between calls.
 */
public final class RepositoryModule_ProvidesOrderInfoRepositoryFactory implements Factory<OrderInfoRepository> {
  private final RepositoryModule module;

  private final Provider<OrderInfoInterface> orderInfoApiProvider;

  public RepositoryModule_ProvidesOrderInfoRepositoryFactory(RepositoryModule module, Provider<OrderInfoInterface> orderInfoApiProvider) {
    this.module = module;
    this.orderInfoApiProvider = orderInfoApiProvider;
  }

  @Override
  public OrderInfoRepository get() {
    // The provider is called on every get(), before the module method runs.
    return providesOrderInfoRepository(module, orderInfoApiProvider.get());
  }

  public static RepositoryModule_ProvidesOrderInfoRepositoryFactory create(RepositoryModule module, Provider<OrderInfoInterface> orderInfoApiProvider) {
    return new RepositoryModule_ProvidesOrderInfoRepositoryFactory(module, orderInfoApiProvider);
  }

  /**
   * Usable without an instance. checkNotNullFromProvides throws NullPointerException if the module
   * returns null.
   */
  public static OrderInfoRepository providesOrderInfoRepository(RepositoryModule instance, OrderInfoInterface orderInfoApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesOrderInfoRepository(orderInfoApi));
  }
}
