/*
 * Written by hand in the form Dagger generates: supplies AskPhotoInterface through InterfaceModule.provideAskPhotoInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.AskPhotoInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for an AskPhotoInterface built from the current Retrofit instance;
 * nothing is cached in this class.
 */
public final class InterfaceModule_ProvideAskPhotoInterfaceFactory implements Factory<AskPhotoInterface> {
  private final InterfaceModule module;

  /**
   * Read on every get(); construction only stores it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideAskPhotoInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AskPhotoInterface get() {
    // The Retrofit provider is called before the module, so a failure there stops get() before any
    // interface is made.
    return provideAskPhotoInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideAskPhotoInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    return new InterfaceModule_ProvideAskPhotoInterfaceFactory(module, retrofitProvider);
  }

  public static AskPhotoInterface provideAskPhotoInterface(InterfaceModule instance, Retrofit retrofit) {
    // A null from the module's method is turned into NullPointerException, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAskPhotoInterface(retrofit));
  }
}
