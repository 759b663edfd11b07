/*
 * Supplies the OkHttpClient built by AppModule.provideSyncOkHttpClient. Its inputs, a Cache and an
 * AuthInterceptor, are the same types the auth client uses, but they feed a separate module
 * method. Each get pulls both from providers and delegates to a static helper that rejects null.
 */
package acar.app.driver.di;

import acar.app.driver.interception.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideSyncOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_ProvideSyncOkHttpClientFactory(AppModule module, Provider<Cache> cacheProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are consulted on every call. How this client differs from the auth client is
    // decided entirely inside the module method.
    return provideSyncOkHttpClient(module, cacheProvider.get(), authInterceptorProvider.get());
  }

  public static AppModule_ProvideSyncOkHttpClientFactory create(AppModule module,
      Provider<Cache> cacheProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new AppModule_ProvideSyncOkHttpClientFactory(module, cacheProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideSyncOkHttpClient(AppModule instance, Cache cache,
      AuthInterceptor authInterceptor) {
    // Throws if the module returns null, so the sync client is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncOkHttpClient(cache, authInterceptor));
  }
}
