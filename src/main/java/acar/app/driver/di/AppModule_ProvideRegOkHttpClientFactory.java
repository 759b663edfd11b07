/*
 * Supplies the OkHttpClient built by AppModule.provideRegOkHttpClient from a Cache and a
 * RegInterceptor. It mirrors the auth client factory, but takes the RegInterceptor in place of the
 * AuthInterceptor. Dependencies are pulled from their providers at each get and passed to a static
 * helper that refuses null.
 */
package acar.app.driver.di;

import acar.app.driver.interception.RegInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideRegOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<RegInterceptor> regInterceptorProvider;

  public AppModule_ProvideRegOkHttpClientFactory(AppModule module, Provider<Cache> cacheProvider,
      Provider<RegInterceptor> regInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.regInterceptorProvider = regInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Cache and interceptor are requested from their providers in this order on each call.
    return provideRegOkHttpClient(module, cacheProvider.get(), regInterceptorProvider.get());
  }

  public static AppModule_ProvideRegOkHttpClientFactory create(AppModule module,
      Provider<Cache> cacheProvider, Provider<RegInterceptor> regInterceptorProvider) {
    return new AppModule_ProvideRegOkHttpClientFactory(module, cacheProvider, regInterceptorProvider);
  }

  public static OkHttpClient provideRegOkHttpClient(AppModule instance, Cache cache,
      RegInterceptor regInterceptor) {
    // A null client from the module raises an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRegOkHttpClient(cache, regInterceptor));
  }
}
