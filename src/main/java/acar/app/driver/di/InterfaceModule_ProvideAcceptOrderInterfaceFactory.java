/*
 * Written by hand in the form Dagger generates: supplies AcceptOrderInterface through InterfaceModule.provideAcceptOrderInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.AcceptOrderInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains an AcceptOrderInterface by passing a Retrofit instance to the module; each get() repeats
 * this and keeps no result.
 */
public final class InterfaceModule_ProvideAcceptOrderInterfaceFactory implements Factory<AcceptOrderInterface> {
  private final InterfaceModule module;

  /**
   * The Retrofit instance is taken from this provider on every get(), not once at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideAcceptOrderInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AcceptOrderInterface get() {
    return provideAcceptOrderInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideAcceptOrderInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    // Static counterpart of the constructor; the references are stored as passed.
    return new InterfaceModule_ProvideAcceptOrderInterfaceFactory(module, retrofitProvider);
  }

  public static AcceptOrderInterface provideAcceptOrderInterface(InterfaceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null return from the module fail here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptOrderInterface(retrofit));
  }
}
