/*
 * Written by hand in the form Dagger generates: supplies UserInterface through InterfaceModule.provideUserInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.UserInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to the module on each get(), handing it a Retrofit from its provider and returning the
 * UserInterface it gives back; no caching here.
 */
public final class InterfaceModule_ProvideUserInterfaceFactory implements Factory<UserInterface> {
  private final InterfaceModule module;

  /**
   * The constructor stores it without calling it, so Retrofit is resolved only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideUserInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInterface get() {
    return provideUserInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideUserInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    return new InterfaceModule_ProvideUserInterfaceFactory(module, retrofitProvider);
  }

  public static UserInterface provideUserInterface(InterfaceModule instance, Retrofit retrofit) {
    // A null from the module's provideUserInterface is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInterface(retrofit));
  }
}
