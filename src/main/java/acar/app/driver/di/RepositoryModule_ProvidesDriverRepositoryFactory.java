/*
 * Written by hand in the form Dagger generates: supplies DriverRepository through RepositoryModule.providesDriverRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.DriverRepository;
import acar.app.network.interfaces.DriverInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DriverRepository. Each get() asks driverApiProvider for a DriverInterface and passes
 * it with the module to providesDriverRepository, whose result is checked to be non-null before it
 * is returned. Nothing is cached here, so how often a new repository appears depends on what the
 * module method does.
 */
public final class RepositoryModule_ProvidesDriverRepositoryFactory implements Factory<DriverRepository> {
  private final RepositoryModule module;

  private final Provider<DriverInterface> driverApiProvider;

  public RepositoryModule_ProvidesDriverRepositoryFactory(RepositoryModule module, Provider<DriverInterface> driverApiProvider) {
    this.module = module;
    this.driverApiProvider = driverApiProvider;
  }

  @Override
  public DriverRepository get() {
    return providesDriverRepository(module, driverApiProvider.get());
  }

  /**
   * Static equivalent of the constructor; it calls no provider, only stores the two references.
   */
  public static RepositoryModule_ProvidesDriverRepositoryFactory create(RepositoryModule module, Provider<DriverInterface> driverApiProvider) {
    return new RepositoryModule_ProvidesDriverRepositoryFactory(module, driverApiProvider);
  }

  public static DriverRepository providesDriverRepository(RepositoryModule instance, DriverInterface driverApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesDriverRepository(driverApi));
  }
}
