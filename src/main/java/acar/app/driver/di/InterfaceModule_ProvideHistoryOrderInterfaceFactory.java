/*
 * Written by hand in the form Dagger generates: supplies HistoryOrderInterface through InterfaceModule.provideHistoryOrderInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.HistoryOrderInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains a HistoryOrderInterface from the module and a Retrofit fetched at call time; every get()
 * runs this again with no caching here.
 */
public final class InterfaceModule_ProvideHistoryOrderInterfaceFactory implements Factory<HistoryOrderInterface> {
  private final InterfaceModule module;

  /**
   * Construction only stores this provider; its get() is first called when an interface is
   * requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideHistoryOrderInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HistoryOrderInterface get() {
    // The Retrofit value flows into the module call unchanged.
    return provideHistoryOrderInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideHistoryOrderInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    return new InterfaceModule_ProvideHistoryOrderInterfaceFactory(module, retrofitProvider);
  }

  public static HistoryOrderInterface provideHistoryOrderInterface(InterfaceModule instance, Retrofit retrofit) {
    // A null from the module's provideHistoryOrderInterface is turned into NullPointerException
    // rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryOrderInterface(retrofit));
  }
}
