/*
 * Written by hand in the form Dagger generates: supplies DelayedOrderInterface through InterfaceModule.provideDelayedOrderInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.DelayedOrderInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * On every get() it fetches Retrofit and lets the module build a DelayedOrderInterface from it; no
 * built interface is retained.
 */
public final class InterfaceModule_ProvideDelayedOrderInterfaceFactory implements Factory<DelayedOrderInterface> {
  private final InterfaceModule module;

  /**
   * Nothing is fetched from this provider during construction, only inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideDelayedOrderInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DelayedOrderInterface get() {
    return provideDelayedOrderInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideDelayedOrderInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    // Static shortcut for the constructor, storing module and provider as given.
    return new InterfaceModule_ProvideDelayedOrderInterfaceFactory(module, retrofitProvider);
  }

  public static DelayedOrderInterface provideDelayedOrderInterface(InterfaceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // result is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDelayedOrderInterface(retrofit));
  }
}
