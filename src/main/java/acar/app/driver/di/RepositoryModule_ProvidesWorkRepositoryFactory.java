/*
 * Written by hand in the form Dagger generates: supplies WorkRepository through RepositoryModule.providesWorkRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.WorkRepository;
import acar.app.network.interfaces.WorkInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a WorkRepository. Each get() resolves a WorkInterface through workApiProvider and hands
 * it, with the held module, to the static helper that calls providesWorkRepository and throws if
 * it returns null. No repository is cached by the factory, so repeated calls repeat the module
 * call.
 */
public final class RepositoryModule_ProvidesWorkRepositoryFactory implements Factory<WorkRepository> {
  private final RepositoryModule module;

  private final Provider<WorkInterface> workApiProvider;

  public RepositoryModule_ProvidesWorkRepositoryFactory(RepositoryModule module, Provider<WorkInterface> workApiProvider) {
    this.module = module;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public WorkRepository get() {
    return providesWorkRepository(module, workApiProvider.get());
  }

  /**
   * Only stores references; the provider is first called inside get().
   */
  public static RepositoryModule_ProvidesWorkRepositoryFactory create(RepositoryModule module, Provider<WorkInterface> workApiProvider) {
    return new RepositoryModule_ProvidesWorkRepositoryFactory(module, workApiProvider);
  }

  public static WorkRepository providesWorkRepository(RepositoryModule instance, WorkInterface workApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkRepository(workApi));
  }
}
