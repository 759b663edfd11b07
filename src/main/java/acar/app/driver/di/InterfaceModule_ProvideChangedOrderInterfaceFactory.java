/*
 * Written by hand in the form Dagger generates: supplies ChangedOrderInterface through InterfaceModule.provideChangedOrderInterface.
 */
package acar.app.driver.di;

import acar.app.network.interfaces.ChangedOrderInterface;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands creation of the ChangedOrderInterface to the module, passing a Retrofit taken from its
 * provider; repeated get() calls repeat the whole step.
 */
public final class InterfaceModule_ProvideChangedOrderInterfaceFactory implements Factory<ChangedOrderInterface> {
  private final InterfaceModule module;

  /**
   * Holding a Provider instead of a Retrofit puts off resolution until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InterfaceModule_ProvideChangedOrderInterfaceFactory(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangedOrderInterface get() {
    // Retrofit is fetched per call and passed straight through.
    return provideChangedOrderInterface(module, retrofitProvider.get());
  }

  public static InterfaceModule_ProvideChangedOrderInterfaceFactory create(InterfaceModule module, Provider<Retrofit> retrofitProvider) {
    return new InterfaceModule_ProvideChangedOrderInterfaceFactory(module, retrofitProvider);
  }

  public static ChangedOrderInterface provideChangedOrderInterface(InterfaceModule instance, Retrofit retrofit) {
    // A null result from the module method fails fast here with NullPointerException instead of
    // reaching code that calls the interface.
    return Preconditions.checkNotNullFromProvides(instance.provideChangedOrderInterface(retrofit));
  }
}
