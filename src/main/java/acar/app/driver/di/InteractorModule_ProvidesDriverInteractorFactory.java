/*
 * Written by hand in the form Dagger generates: supplies DriverInteractor through InteractorModule.providesDriverInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.DriverInteractor;
import acar.app.driver.repository.DriverRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() runs InteractorModule.providesDriverInteractor again; this factory stores only the
 * module and the repository provider.
 */
public final class InteractorModule_ProvidesDriverInteractorFactory implements Factory<DriverInteractor> {
  private final InteractorModule module;

  /**
   * The provider defers creating DriverRepository until get() runs.
   */
  private final Provider<DriverRepository> driverRepositoryProvider;

  public InteractorModule_ProvidesDriverInteractorFactory(InteractorModule module, Provider<DriverRepository> driverRepositoryProvider) {
    this.module = module;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public DriverInteractor get() {
    // The repository is resolved at each call, then passed to the static method below.
    return providesDriverInteractor(module, driverRepositoryProvider.get());
  }

  /**
   * Forwards to the constructor without checking its arguments.
   */
  public static InteractorModule_ProvidesDriverInteractorFactory create(InteractorModule module, Provider<DriverRepository> driverRepositoryProvider) {
    return new InteractorModule_ProvidesDriverInteractorFactory(module, driverRepositoryProvider);
  }

  /**
   * Null from the module becomes an exception through checkNotNullFromProvides.
   */
  public static DriverInteractor providesDriverInteractor(InteractorModule instance, DriverRepository driverRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesDriverInteractor(driverRepository));
  }
}
