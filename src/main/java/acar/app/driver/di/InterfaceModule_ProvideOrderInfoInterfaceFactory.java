/*
 * Written by hand in the form Dagger generates: supplies OrderInfoInterface through InterfaceModule.provideOrderInfoInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.OrderInfoInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands a call-time Retrofit to the module to obtain an OrderInfoInterface; this class retains
 * neither the Retrofit nor the result.
 */
public final class InterfaceModule_ProvideOrderInfoInterfaceFactory implements Factory<OrderInfoInterface> {
  private final InterfaceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideOrderInfoInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderInfoInterface get() {
    // The provider is read first, then the static helper applies the module call and the null
    // check.
    return provideOrderInfoInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideOrderInfoInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    // Static alternative to the constructor taking the same arguments.
    return new InterfaceModule_ProvideOrderInfoInterfaceFactory(module, retrofitProvider);
  }

  public static OrderInfoInterface provideOrderInfoInterface(InterfaceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // escapes.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderInfoInterface(retrofit));
  }
}
