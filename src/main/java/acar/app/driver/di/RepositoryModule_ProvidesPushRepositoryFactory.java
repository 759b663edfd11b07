/*
 * Written by hand in the form Dagger generates: supplies PushRepository through RepositoryModule.providesPushRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.PushRepository;
import acar.app.network.interfaces.PushInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a PushRepository on each get(). It takes a PushInterface from pushApiProvider and calls
 * the module's providesPushRepository through the static helper, which throws NullPointerException
 * when the module yields null. Only the module and provider are held, both final; no result is
 * cached.
 */
public final class RepositoryModule_ProvidesPushRepositoryFactory implements Factory<PushRepository> {
  private final RepositoryModule module;

  private final Provider<PushInterface> pushApiProvider;

  public RepositoryModule_ProvidesPushRepositoryFactory(RepositoryModule module, Provider<PushInterface> pushApiProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public PushRepository get() {
    return providesPushRepository(module, pushApiProvider.get());
  }

  public static RepositoryModule_ProvidesPushRepositoryFactory create(RepositoryModule module, Provider<PushInterface> pushApiProvider) {
    return new RepositoryModule_ProvidesPushRepositoryFactory(module, pushApiProvider);
  }

  /**
   * Static path to the module method, with the non-null check applied to its return value.
   */
  public static PushRepository providesPushRepository(RepositoryModule instance, PushInterface pushApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesPushRepository(pushApi));
  }
}
