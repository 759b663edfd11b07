/*
 * Written by hand in the form Dagger generates: supplies SyncRepository through RepositoryModule.providesSyncRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.SyncRepository;
import acar.app.network.interfaces.SyncInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a SyncRepository per get(). It obtains a SyncInterface from its provider and runs the
 * module's providesSyncRepository via the static helper below, which refuses null. The module and
 * provider are set once in the constructor and nothing else is stored.
 */
public final class RepositoryModule_ProvidesSyncRepositoryFactory implements Factory<SyncRepository> {
  private final RepositoryModule module;

  private final Provider<SyncInterface> syncApiProvider;

  public RepositoryModule_ProvidesSyncRepositoryFactory(RepositoryModule module, Provider<SyncInterface> syncApiProvider) {
    this.module = module;
    this.syncApiProvider = syncApiProvider;
  }

  @Override
  public SyncRepository get() {
    return providesSyncRepository(module, syncApiProvider.get());
  }

  /**
   * Equivalent to the constructor; no dependency is resolved here.
   */
  public static RepositoryModule_ProvidesSyncRepositoryFactory create(RepositoryModule module, Provider<SyncInterface> syncApiProvider) {
    return new RepositoryModule_ProvidesSyncRepositoryFactory(module, syncApiProvider);
  }

  /**
   * The returned repository is checked with checkNotNullFromProvides, so a null never reaches the
   * caller.
   */
  public static SyncRepository providesSyncRepository(RepositoryModule instance, SyncInterface syncApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesSyncRepository(syncApi));
  }
}
