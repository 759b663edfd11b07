/*
 * Written by hand in the form Dagger generates: supplies WorkInterface through InterfaceModule.provideWorkInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.WorkInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() fetches Retrofit and asks the module for a WorkInterface; repeated calls repeat both
 * steps since nothing is stored.
 */
public final class InterfaceModule_ProvideWorkInterfaceFactory implements Factory<WorkInterface> {
  private final InterfaceModule module;

  /**
   * Only get() reads this provider, so Retrofit is not resolved until an interface is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideWorkInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkInterface get() {
    return provideWorkInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideWorkInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    // Stores the module and provider exactly as passed.
    return new InterfaceModule_ProvideWorkInterfaceFactory(module, retrofitProvider);
  }

  public static WorkInterface provideWorkInterface(InterfaceModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so callers never see a null
    // WorkInterface.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkInterface(retrofit));
  }
}
