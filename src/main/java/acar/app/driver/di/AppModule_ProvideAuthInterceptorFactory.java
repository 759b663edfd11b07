/*
 * Supplies AuthInterceptor to the dependency graph by delegating each request to
 * AppModule.provideAuthInterceptor. A null result is rejected.
 */
package acar.app.driver.di;

import acar.app.driver.interception.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final AppModule module;

  public AppModule_ProvideAuthInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthInterceptor get() {
    // Produces whatever the module returns on each call. This factory itself keeps no instance.
    return provideAuthInterceptor(module);
  }

  public static AppModule_ProvideAuthInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideAuthInterceptorFactory(module);
  }

  public static AuthInterceptor provideAuthInterceptor(AppModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor());
  }
}
