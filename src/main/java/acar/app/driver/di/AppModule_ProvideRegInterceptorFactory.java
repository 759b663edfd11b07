/*
 * Supplies RegInterceptor by calling AppModule.provideRegInterceptor, which takes no arguments. A
 * null result is rejected.
 */
package acar.app.driver.di;

import acar.app.driver.interception.RegInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRegInterceptorFactory implements Factory<RegInterceptor> {
  private final AppModule module;

  public AppModule_ProvideRegInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RegInterceptor get() {
    // Delegates on every call. This factory keeps no instance of its own.
    return provideRegInterceptor(module);
  }

  public static AppModule_ProvideRegInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideRegInterceptorFactory(module);
  }

  public static RegInterceptor provideRegInterceptor(AppModule instance) {
    // checkNotNullFromProvides turns a null module result into an exception at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideRegInterceptor());
  }
}
