/*
 * Written by hand in the form Dagger generates: supplies ProfileInterface through InterfaceModule.provideProfileInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.ProfileInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module with a Retrofit from its provider each time get() runs, yielding a
 * ProfileInterface; nothing is cached in the factory.
 */
public final class InterfaceModule_ProvideProfileInterfaceFactory implements Factory<ProfileInterface> {
  private final InterfaceModule module;

  /**
   * Not read during construction; each get() fetches from it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideProfileInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileInterface get() {
    // Provider failures propagate out of get() before the module is called.
    return provideProfileInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideProfileInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    return new InterfaceModule_ProvideProfileInterfaceFactory(module, retrofitProvider);
  }

  public static ProfileInterface provideProfileInterface(InterfaceModule instance, Retrofit retrofit) {
    // The module's return value must be non-null; a null causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInterface(retrofit));
  }
}
