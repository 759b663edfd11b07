/*
 * Written by hand in the form Dagger generates: supplies FreeOrderRepository through RepositoryModule.providesFreeOrderRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.FreeOrderRepository;
import acar.app.network.interfaces.FreeOrderInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out FreeOrderRepository objects. get() resolves a FreeOrderInterface through its provider,
 * then delegates to the static helper, which calls the module method and throws if that returns
 * null. The module and provider are final and set once, and no repository is remembered, so
 * repeated get() calls repeat the whole chain.
 */
public final class RepositoryModule_ProvidesFreeOrderRepositoryFactory implements Factory<FreeOrderRepository> {
  private final RepositoryModule module;

  private final Provider<FreeOrderInterface> freeOrderApiProvider;

  public RepositoryModule_ProvidesFreeOrderRepositoryFactory(RepositoryModule module, Provider<FreeOrderInterface> freeOrderApiProvider) {
    this.module = module;
    this.freeOrderApiProvider = freeOrderApiProvider;
  }

  @Override
  public FreeOrderRepository get() {
    return providesFreeOrderRepository(module, freeOrderApiProvider.get());
  }

  /**
   * Same result as calling the constructor; nothing is resolved until get().
   */
  public static RepositoryModule_ProvidesFreeOrderRepositoryFactory create(RepositoryModule module, Provider<FreeOrderInterface> freeOrderApiProvider) {
    return new RepositoryModule_ProvidesFreeOrderRepositoryFactory(module, freeOrderApiProvider);
  }

  /**
   * Null-checks only the repository the module returns, not the API argument passed in.
   */
  public static FreeOrderRepository providesFreeOrderRepository(RepositoryModule instance, FreeOrderInterface freeOrderApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesFreeOrderRepository(freeOrderApi));
  }
}
