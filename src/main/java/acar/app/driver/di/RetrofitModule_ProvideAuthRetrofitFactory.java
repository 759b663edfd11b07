/*
 * Written by hand in the form Dagger generates: supplies Retrofit through RetrofitModule.provideAuthRetrofit.
 */
package acar.app.driver.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a Retrofit from RetrofitModule.provideAuthRetrofit. Each get() fetches a Gson and then
 * an OkHttpClient from their providers. It passes both with the module to the static helper, which
 * turns a null result into a NullPointerException. The declared type is plain Retrofit, the same
 * as in the other two Retrofit factories here, so nothing in this class tells their instances
 * apart.
 */
public final class RetrofitModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideAuthRetrofitFactory(RetrofitModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is requested before OkHttpClient because arguments are evaluated left to right; neither
    // is kept after the call.
    return provideAuthRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static RetrofitModule_ProvideAuthRetrofitFactory create(RetrofitModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideAuthRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideAuthRetrofit(RetrofitModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRetrofit(gson, okHttpClient));
  }
}
