/*
 * Written by hand in the form Dagger generates: supplies AskPhotoInteractor through InteractorModule.providesAskPhotoInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.AskPhotoInteractor;
import acar.app.driver.repository.AskPhotoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * get() asks the module for a fresh AskPhotoInteractor every time; nothing is cached in this
 * class.
 */
public final class InteractorModule_ProvidesAskPhotoInteractorFactory implements Factory<AskPhotoInteractor> {
  private final InteractorModule module;

  /**
   * A Provider, not the repository itself, so creating the factory does not create
   * AskPhotoRepository.
   */
  private final Provider<AskPhotoRepository> askPhotoRepositoryProvider;

  public InteractorModule_ProvidesAskPhotoInteractorFactory(InteractorModule module, Provider<AskPhotoRepository> askPhotoRepositoryProvider) {
    this.module = module;
    this.askPhotoRepositoryProvider = askPhotoRepositoryProvider;
  }

  @Override
  public AskPhotoInteractor get() {
    // The repository is obtained first and then handed to providesAskPhotoInteractor.
    return providesAskPhotoInteractor(module, askPhotoRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesAskPhotoInteractorFactory create(InteractorModule module, Provider<AskPhotoRepository> askPhotoRepositoryProvider) {
    return new InteractorModule_ProvidesAskPhotoInteractorFactory(module, askPhotoRepositoryProvider);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides turns a null from the module into
   * an exception.
   */
  public static AskPhotoInteractor providesAskPhotoInteractor(InteractorModule instance, AskPhotoRepository askPhotoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesAskPhotoInteractor(askPhotoRepository));
  }
}
