/*
 * Written by hand in the form Dagger generates: supplies RegistrationInterface through InterfaceModule.provideRegistrationInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.RegistrationInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains a RegistrationInterface from the module using a Retrofit fetched on each get(); the
 * factory stores no built interface.
 */
public final class InterfaceModule_ProvideRegistrationInterfaceFactory implements Factory<RegistrationInterface> {
  private final InterfaceModule module;

  /**
   * Only get() reads this provider, so Retrofit is not needed when the factory is made.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideRegistrationInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationInterface get() {
    // The order is fixed: Retrofit first, then the module call and null check in the static
    // helper.
    return provideRegistrationInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideRegistrationInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    return new InterfaceModule_ProvideRegistrationInterfaceFactory(module, retrofitProvider);
  }

  public static RegistrationInterface provideRegistrationInterface(InterfaceModule instance, Retrofit retrofit) {
    // A null module result raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationInterface(retrofit));
  }
}
