/*
 * Written by hand in the form Dagger generates: supplies PushInteractor through InteractorModule.providesPushInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.PushInteractor;
import acar.app.driver.repository.PushRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a PushInteractor again; this class keeps no result between calls.
 */
public final class InteractorModule_ProvidesPushInteractorFactory implements Factory<PushInteractor> {
  private final InteractorModule module;

  /**
   * Stays unread until get(), so the PushRepository is resolved on every request.
   */
  private final Provider<PushRepository> pushRepositoryProvider;

  public InteractorModule_ProvidesPushInteractorFactory(InteractorModule module, Provider<PushRepository> pushRepositoryProvider) {
    this.module = module;
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public PushInteractor get() {
    return providesPushInteractor(module, pushRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and stores both references as passed.
   */
  public static InteractorModule_ProvidesPushInteractorFactory create(InteractorModule module, Provider<PushRepository> pushRepositoryProvider) {
    return new InteractorModule_ProvidesPushInteractorFactory(module, pushRepositoryProvider);
  }

  public static PushInteractor providesPushInteractor(InteractorModule instance, PushRepository pushRepository) {
    // Wraps the module call so that a null return turns into a NullPointerException here instead
    // of surfacing later where the interactor is used.
    return Preconditions.checkNotNullFromProvides(instance.providesPushInteractor(pushRepository));
  }
}
