/*
 * Written by hand in the form Dagger generates: supplies Retrofit through RetrofitModule.provideSyncRetrofit.
 */
package acar.app.driver.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a Retrofit via RetrofitModule.provideSyncRetrofit. Each get() reads Gson and then
 * OkHttpClient from the stored providers and calls the module through the static helper, which
 * throws NullPointerException if the module returns null. No Retrofit is kept between calls. The
 * type is the same plain Retrofit as the other two Retrofit factories, so the class itself does
 * not mark this one as distinct.
 */
public final class RetrofitModule_ProvideSyncRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideSyncRetrofitFactory(RetrofitModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideSyncRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static RetrofitModule_ProvideSyncRetrofitFactory create(RetrofitModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideSyncRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides guards the module's return value.
   */
  public static Retrofit provideSyncRetrofit(RetrofitModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncRetrofit(gson, okHttpClient));
  }
}
