/*
 * Written by hand in the form Dagger generates: supplies SyncInteractor through InteractorModule.providesSyncInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.SyncInteractor;
import acar.app.driver.repository.SyncRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves a SyncRepository and passes it to the module on every get(), keeping no SyncInteractor
 * between calls.
 */
public final class InteractorModule_ProvidesSyncInteractorFactory implements Factory<SyncInteractor> {
  private final InteractorModule module;

  /**
   * Called only from get(), so creating the repository waits until an interactor is requested.
   */
  private final Provider<SyncRepository> syncRepositoryProvider;

  public InteractorModule_ProvidesSyncInteractorFactory(InteractorModule module, Provider<SyncRepository> syncRepositoryProvider) {
    this.module = module;
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  @Override
  public SyncInteractor get() {
    return providesSyncInteractor(module, syncRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesSyncInteractorFactory create(InteractorModule module, Provider<SyncRepository> syncRepositoryProvider) {
    // Equivalent to calling the constructor; both references are stored as given.
    return new InteractorModule_ProvidesSyncInteractorFactory(module, syncRepositoryProvider);
  }

  public static SyncInteractor providesSyncInteractor(InteractorModule instance, SyncRepository syncRepository) {
    // A null from the module's method is rejected here with NullPointerException rather than
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncInteractor(syncRepository));
  }
}
