/*
 * Written by hand in the form Dagger generates: supplies WorkInteractor through InteractorModule.providesWorkInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.WorkInteractor;
import acar.app.driver.repository.WorkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() calls the module again with a freshly obtained WorkRepository, so this factory on
 * its own shares no instance across calls.
 */
public final class InteractorModule_ProvidesWorkInteractorFactory implements Factory<WorkInteractor> {
  private final InteractorModule module;

  /**
   * Held unresolved; nothing is fetched from it during construction.
   */
  private final Provider<WorkRepository> workRepositoryProvider;

  public InteractorModule_ProvidesWorkInteractorFactory(InteractorModule module, Provider<WorkRepository> workRepositoryProvider) {
    this.module = module;
    this.workRepositoryProvider = workRepositoryProvider;
  }

  @Override
  public WorkInteractor get() {
    // The provider is queried first; if it throws, the module method is never reached.
    return providesWorkInteractor(module, workRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesWorkInteractorFactory create(InteractorModule module, Provider<WorkRepository> workRepositoryProvider) {
    return new InteractorModule_ProvidesWorkInteractorFactory(module, workRepositoryProvider);
  }

  public static WorkInteractor providesWorkInteractor(InteractorModule instance, WorkRepository workRepository) {
    // Static entry point that applies the same null check as get(): a null WorkInteractor from the
    // module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkInteractor(workRepository));
  }
}
