/*
 * Written by hand in the form Dagger generates: supplies SyncInterface through InterfaceModule.provideSyncInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.SyncInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for a SyncInterface on each get(), passing a newly fetched Retrofit; this class
 * keeps no instance.
 */
public final class InterfaceModule_ProvideSyncInterfaceFactory implements Factory<SyncInterface> {
  private final InterfaceModule module;

  /**
   * Read on every get(), never at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideSyncInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncInterface get() {
    // An exception from the Retrofit provider leaves get() before the module is called.
    return provideSyncInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideSyncInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    return new InterfaceModule_ProvideSyncInterfaceFactory(module, retrofitProvider);
  }

  public static SyncInterface provideSyncInterface(InterfaceModule instance, Retrofit retrofit) {
    // The null check here makes a null module result fail with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncInterface(retrofit));
  }
}
