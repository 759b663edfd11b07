/*
 * Written by hand in the form Dagger generates: supplies AskPhotoRepository through RepositoryModule.providesAskPhotoRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.AskPhotoRepository;
import acar.app.network.interfaces.AskPhotoInterface;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains an AskPhotoRepository from an AskPhotoInterface and a Context, both resolved on every
 * get(); this class keeps no repository between calls.
 */
public final class RepositoryModule_ProvidesAskPhotoRepositoryFactory implements Factory<AskPhotoRepository> {
  private final RepositoryModule module;

  private final Provider<AskPhotoInterface> askPhotoInterfaceProvider;

  /**
   * Provides the Android Context that becomes the module method's second argument.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesAskPhotoRepositoryFactory(RepositoryModule module, Provider<AskPhotoInterface> askPhotoInterfaceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.askPhotoInterfaceProvider = askPhotoInterfaceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AskPhotoRepository get() {
    // Java evaluates arguments left to right, so the interface provider is called before the
    // context provider; if either throws, the module is not reached.
    return providesAskPhotoRepository(module, askPhotoInterfaceProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvidesAskPhotoRepositoryFactory create(RepositoryModule module, Provider<AskPhotoInterface> askPhotoInterfaceProvider, Provider<Context> contextProvider) {
    // Parameter order matches the constructor; swapping the two providers fails to compile because
    // their types differ.
    return new RepositoryModule_ProvidesAskPhotoRepositoryFactory(module, askPhotoInterfaceProvider, contextProvider);
  }

  public static AskPhotoRepository providesAskPhotoRepository(RepositoryModule instance, AskPhotoInterface askPhotoInterface, Context context) {
    // A null module result raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesAskPhotoRepository(askPhotoInterface, context));
  }
}
