/*
 * Builds three Retrofit instances, named AUTH, REG and SYNC. Each one joins the shared Gson to the
 * OkHttpClient bound under the same name. Consumers pick one with a matching @Named qualifier. All
 * three share one base address, so they differ only in the HTTP client, and with it in whatever
 * that client adds to requests.
 */
package acar.app.driver.di

import com.google.gson.Gson

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {
    /** The server; the system property backend.url points the app at another one (a local stand-in). */
    private val BASE_URL get() = System.getProperty("backend.url") ?: "https://backend.taxi-service.example/"

    @Named("AUTH")
    @Provides
    @Singleton
    fun provideAuthRetrofit(gson: Gson, @Named("AUTH") okHttpClient: OkHttpClient): Retrofit {
        return createAuthRetrofit(BASE_URL, gson, okHttpClient)
    }

    @Named("REG")
    @Provides
    @Singleton
    fun provideRegRetrofit(gson: Gson, @Named("REG") okHttpClient: OkHttpClient): Retrofit {
        return createRegRetrofit(BASE_URL, gson, okHttpClient)
    }

    @Named("SYNC")
    @Provides
    @Singleton
    fun provideSyncRetrofit(gson: Gson, @Named("SYNC") okHttpClient: OkHttpClient): Retrofit {
        return createRegRetrofit(BASE_URL, gson, okHttpClient)
    }

    private fun createAuthRetrofit(
        baseUrl: String,
        gson: Gson,
        @Named("AUTH") okHttpClient: OkHttpClient
    ): Retrofit {
        // The Gson converter serializes request and response bodies through the injected Gson, so
        // its configuration applies to every call. Retrofit requires the base URL to end with a
        // slash.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl).client(okHttpClient).build()
    }

    private fun createRegRetrofit(
        baseUrl: String,
        gson: Gson,
        @Named("REG") okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl).client(okHttpClient).build()
    }

    private fun createSyncRetrofit(
        baseUrl: String,
        gson: Gson,
        @Named("SYNC") okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl).client(okHttpClient).build()
    }
}
