/*
 * Written by hand in the form Dagger generates: supplies DriverInterface through InterfaceModule.provideDriverInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.DriverInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DriverInterface by passing a freshly fetched Retrofit to the module on each get();
 * the factory keeps no instance.
 */
public final class InterfaceModule_ProvideDriverInterfaceFactory implements Factory<DriverInterface> {
  private final InterfaceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideDriverInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverInterface get() {
    // If the Retrofit provider throws, the module method is not called and the exception leaves
    // get().
    return provideDriverInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideDriverInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    // Equivalent to the constructor.
    return new InterfaceModule_ProvideDriverInterfaceFactory(module, retrofitProvider);
  }

  public static DriverInterface provideDriverInterface(InterfaceModule instance, Retrofit retrofit) {
    // Rejects a null from the module with NullPointerException, so callers receive a non-null
    // DriverInterface.
    return Preconditions.checkNotNullFromProvides(instance.provideDriverInterface(retrofit));
  }
}
