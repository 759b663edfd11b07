/*
 * Written by hand in the form Dagger generates: supplies PushInterface through InterfaceModule.providePushInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.PushInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() fetches Retrofit and passes it to the module, which returns the PushInterface; no
 * value is kept between calls.
 */
public final class InterfaceModule_ProvidePushInterfaceFactory implements Factory<PushInterface> {
  private final InterfaceModule module;

  /**
   * Resolution is put off to get(); the constructor only stores the reference.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvidePushInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushInterface get() {
    return providePushInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvidePushInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    // Same as the constructor.
    return new InterfaceModule_ProvidePushInterfaceFactory(module, retrofitProvider);
  }

  public static PushInterface providePushInterface(InterfaceModule instance, Retrofit retrofit) {
    // A null from the module is turned into NullPointerException, so callers always get a
    // PushInterface object.
    return Preconditions.checkNotNullFromProvides(instance.providePushInterface(retrofit));
  }
}
