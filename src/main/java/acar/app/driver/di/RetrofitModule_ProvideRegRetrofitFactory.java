/*
 * Written by hand in the form Dagger generates: supplies Retrofit through RetrofitModule.provideRegRetrofit.
 */
package acar.app.driver.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Retrofit through RetrofitModule.provideRegRetrofit. get() takes a Gson and an
 * OkHttpClient from their providers, in that order, and hands them with the module to the static
 * helper, which rejects a null Retrofit. The factory caches nothing. Its product type is plain
 * Retrofit, like the other Retrofit factories, so telling them apart is left to whoever wires this
 * factory.
 */
public final class RetrofitModule_ProvideRegRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideRegRetrofitFactory(RetrofitModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRegRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static RetrofitModule_ProvideRegRetrofitFactory create(RetrofitModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideRegRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * Forwards both arguments unchanged; only the returned Retrofit is null-checked.
   */
  public static Retrofit provideRegRetrofit(RetrofitModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegRetrofit(gson, okHttpClient));
  }
}
