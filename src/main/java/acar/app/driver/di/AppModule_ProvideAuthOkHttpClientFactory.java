/*
 * Supplies an OkHttpClient by handing a Cache and an AuthInterceptor to
 * AppModule.provideAuthOkHttpClient. Both dependencies are fetched from their providers at each
 * get call, then passed to the static helper, which refuses a null client.
 */
package acar.app.driver.di;

import acar.app.driver.interception.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_ProvideAuthOkHttpClientFactory(AppModule module,
      Provider<Cache> cacheProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked on every get call. Whether they return shared or fresh instances
    // depends on how they were bound.
    return provideAuthOkHttpClient(module, cacheProvider.get(), authInterceptorProvider.get());
  }

  public static AppModule_ProvideAuthOkHttpClientFactory create(AppModule module,
      Provider<Cache> cacheProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new AppModule_ProvideAuthOkHttpClientFactory(module, cacheProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient(AppModule instance, Cache cache,
      AuthInterceptor authInterceptor) {
    // The static form lets callers pass dependencies directly without building a factory. A null
    // return from the module raises an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(cache, authInterceptor));
  }
}
