/*
 * Written by hand in the form Dagger generates: supplies AcceptOrderRepository through RepositoryModule.providesAcceptOrderRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.AcceptOrderRepository;
import acar.app.network.interfaces.AcceptOrderInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains an AcceptOrderRepository by giving the module an AcceptOrderInterface fetched on each
 * get(); no repository is kept between calls.
 */
public final class RepositoryModule_ProvidesAcceptOrderRepositoryFactory implements Factory<AcceptOrderRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the interface the repository is built on; it is not read during construction.
   */
  private final Provider<AcceptOrderInterface> acceptOrderApiProvider;

  public RepositoryModule_ProvidesAcceptOrderRepositoryFactory(RepositoryModule module, Provider<AcceptOrderInterface> acceptOrderApiProvider) {
    this.module = module;
    this.acceptOrderApiProvider = acceptOrderApiProvider;
  }

  @Override
  public AcceptOrderRepository get() {
    // The interface is fetched first; a failure there leaves get() before the module runs.
    return providesAcceptOrderRepository(module, acceptOrderApiProvider.get());
  }

  public static RepositoryModule_ProvidesAcceptOrderRepositoryFactory create(RepositoryModule module, Provider<AcceptOrderInterface> acceptOrderApiProvider) {
    return new RepositoryModule_ProvidesAcceptOrderRepositoryFactory(module, acceptOrderApiProvider);
  }

  public static AcceptOrderRepository providesAcceptOrderRepository(RepositoryModule instance, AcceptOrderInterface acceptOrderApi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // repository handed out is non-null.
    return Preconditions.checkNotNullFromProvides(instance.providesAcceptOrderRepository(acceptOrderApi));
  }
}
