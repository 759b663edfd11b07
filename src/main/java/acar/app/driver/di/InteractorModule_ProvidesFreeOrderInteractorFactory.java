/*
 * Written by hand in the form Dagger generates: supplies FreeOrderInteractor through InteractorModule.providesFreeOrderInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.FreeOrderInteractor;
import acar.app.driver.repository.FreeOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a FreeOrderInteractor per get() call by delegating to the module; caching, if any, is
 * up to the holder of this factory.
 */
public final class InteractorModule_ProvidesFreeOrderInteractorFactory implements Factory<FreeOrderInteractor> {
  private final InteractorModule module;

  /**
   * Fetched lazily: FreeOrderRepository is only requested when get() runs.
   */
  private final Provider<FreeOrderRepository> freeOrderRepositoryProvider;

  public InteractorModule_ProvidesFreeOrderInteractorFactory(InteractorModule module, Provider<FreeOrderRepository> freeOrderRepositoryProvider) {
    this.module = module;
    this.freeOrderRepositoryProvider = freeOrderRepositoryProvider;
  }

  @Override
  public FreeOrderInteractor get() {
    // Gets the repository from its provider, then builds the interactor through the static method.
    return providesFreeOrderInteractor(module, freeOrderRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesFreeOrderInteractorFactory create(InteractorModule module, Provider<FreeOrderRepository> freeOrderRepositoryProvider) {
    return new InteractorModule_ProvidesFreeOrderInteractorFactory(module, freeOrderRepositoryProvider);
  }

  /**
   * Callable with a ready repository; a null module result throws rather than being returned.
   */
  public static FreeOrderInteractor providesFreeOrderInteractor(InteractorModule instance, FreeOrderRepository freeOrderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesFreeOrderInteractor(freeOrderRepository));
  }
}
