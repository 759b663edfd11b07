/*
 * Written by hand in the form Dagger generates: supplies SetupRepository through RepositoryModule.providesSetupRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.SetupRepository;
import acar.app.network.interfaces.SetupInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SetupRepository. get() fetches a SetupInterface from setupApiProvider and passes it
 * with the module to providesSetupRepository through the static helper, which throws on a null
 * result. The factory holds no repository, so each get() creates or fetches one anew through the
 * module method.
 */
public final class RepositoryModule_ProvidesSetupRepositoryFactory implements Factory<SetupRepository> {
  private final RepositoryModule module;

  private final Provider<SetupInterface> setupApiProvider;

  public RepositoryModule_ProvidesSetupRepositoryFactory(RepositoryModule module, Provider<SetupInterface> setupApiProvider) {
    this.module = module;
    this.setupApiProvider = setupApiProvider;
  }

  @Override
  public SetupRepository get() {
    return providesSetupRepository(module, setupApiProvider.get());
  }

  public static RepositoryModule_ProvidesSetupRepositoryFactory create(RepositoryModule module, Provider<SetupInterface> setupApiProvider) {
    return new RepositoryModule_ProvidesSetupRepositoryFactory(module, setupApiProvider);
  }

  /**
   * Callable directly by a component; checkNotNullFromProvides turns a null module result into
   * NullPointerException.
   */
  public static SetupRepository providesSetupRepository(RepositoryModule instance, SetupInterface setupApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesSetupRepository(setupApi));
  }
}
