/*
 * Written by hand in the form Dagger generates: supplies OrderInfoInteractor through InteractorModule.providesOrderInfoInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.OrderInfoInteractor;
import acar.app.driver.repository.OrderInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no built instance, so each get() runs the module method again rather than reusing an
 * earlier interactor.
 */
public final class InteractorModule_ProvidesOrderInfoInteractorFactory implements Factory<OrderInfoInteractor> {
  private final InteractorModule module;

  /**
   * Read only inside get(), never in the constructor, so the repository is obtained each time an
   * interactor is requested and not when the factory is made.
   */
  private final Provider<OrderInfoRepository> orderInfoRepositoryProvider;

  public InteractorModule_ProvidesOrderInfoInteractorFactory(InteractorModule module, Provider<OrderInfoRepository> orderInfoRepositoryProvider) {
    this.module = module;
    this.orderInfoRepositoryProvider = orderInfoRepositoryProvider;
  }

  @Override
  public OrderInfoInteractor get() {
    return providesOrderInfoInteractor(module, orderInfoRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesOrderInfoInteractorFactory create(InteractorModule module, Provider<OrderInfoRepository> orderInfoRepositoryProvider) {
    return new InteractorModule_ProvidesOrderInfoInteractorFactory(module, orderInfoRepositoryProvider);
  }

  public static OrderInfoInteractor providesOrderInfoInteractor(InteractorModule instance, OrderInfoRepository orderInfoRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null interactor never leaves this method or get().
    return Preconditions.checkNotNullFromProvides(instance.providesOrderInfoInteractor(orderInfoRepository));
  }
}
