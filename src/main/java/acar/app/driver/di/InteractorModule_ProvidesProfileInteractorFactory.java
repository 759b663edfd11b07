/*
 * Written by hand in the form Dagger generates: supplies ProfileInteractor through InteractorModule.providesProfileInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.ProfileInteractor;
import acar.app.driver.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Caches nothing: every get() asks the provider for a ProfileRepository and calls the module
 * method again, so repeated calls may return distinct interactors.
 */
public final class InteractorModule_ProvidesProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final InteractorModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public InteractorModule_ProvidesProfileInteractorFactory(InteractorModule module, Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Fetching the repository here rather than at construction puts off its creation until an
    // interactor is needed.
    return providesProfileInteractor(module, profileRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesProfileInteractorFactory create(InteractorModule module, Provider<ProfileRepository> profileRepositoryProvider) {
    return new InteractorModule_ProvidesProfileInteractorFactory(module, profileRepositoryProvider);
  }

  /**
   * Static so code that already holds a module and a repository can get a null-checked interactor
   * without creating a factory; a null from the module ends in NullPointerException.
   */
  public static ProfileInteractor providesProfileInteractor(InteractorModule instance, ProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesProfileInteractor(profileRepository));
  }
}
