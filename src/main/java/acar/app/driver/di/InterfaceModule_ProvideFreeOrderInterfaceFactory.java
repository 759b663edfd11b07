/*
 * Written by hand in the form Dagger generates: supplies FreeOrderInterface through InterfaceModule.provideFreeOrderInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.FreeOrderInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves Retrofit and asks the module for a FreeOrderInterface; results are not
 * stored here, so calls are independent.
 */
public final class InterfaceModule_ProvideFreeOrderInterfaceFactory implements Factory<FreeOrderInterface> {
  private final InterfaceModule module;

  /**
   * Kept as a Provider so Retrofit is looked up on each call rather than once.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideFreeOrderInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FreeOrderInterface get() {
    return provideFreeOrderInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideFreeOrderInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    // Stores both references as passed.
    return new InterfaceModule_ProvideFreeOrderInterfaceFactory(module, retrofitProvider);
  }

  public static FreeOrderInterface provideFreeOrderInterface(InterfaceModule instance, Retrofit retrofit) {
    // Static form of the same step get() performs, including the null check that throws
    // NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideFreeOrderInterface(retrofit));
  }
}
