/*
 * Supplies the OkHttp Cache from AppModule.provideOkHttpCache using a Context. The auth, reg and
 * sync client factories receive this cache through their cache providers.
 */
package acar.app.driver.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AppModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideOkHttpCacheFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Fetches the Context on each call and delegates. Any reuse of a single cache depends on the
    // binding's scope, not on this factory.
    return provideOkHttpCache(module, contextProvider.get());
  }

  public static AppModule_ProvideOkHttpCacheFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideOkHttpCacheFactory(module, contextProvider);
  }

  public static Cache provideOkHttpCache(AppModule instance, Context context) {
    // Throws if the module returns null, so the HTTP clients never receive a null cache.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpCache(context));
  }
}
