/*
 * Written by hand in the form Dagger generates: supplies SetupInterface through InterfaceModule.provideSetupInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.SetupInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * On every get() it asks the module for a SetupInterface built from a freshly provided Retrofit
 * and keeps no result.
 */
public final class InterfaceModule_ProvideSetupInterfaceFactory implements Factory<SetupInterface> {
  private final InterfaceModule module;

  /**
   * Stored unresolved; Retrofit is fetched only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideSetupInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SetupInterface get() {
    return provideSetupInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideSetupInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    // Static counterpart of the constructor.
    return new InterfaceModule_ProvideSetupInterfaceFactory(module, retrofitProvider);
  }

  public static SetupInterface provideSetupInterface(InterfaceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module's method returns null, so
    // the value handed out is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideSetupInterface(retrofit));
  }
}
