/*
 * Application-wide providers: the Gson, the HTTP cache, the interceptors and the three OkHttp
 * clients (AUTH and SYNC stamp the session token, REG the registration token), the notification
 * manager and notifications, and the trip-track sender.
 */
package acar.app.driver.di

import acar.app.driver.interactor.WorkInteractor
import acar.app.driver.interception.AuthInterceptor
import acar.app.driver.interception.RegInterceptor
import acar.app.driver.notification.Notification
import acar.app.driver.notification.NotificationInterface
import acar.app.driver.utils.track.TrackSender
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    /**
     * All three clients below share this one Cache in the app's cache directory, capped at
     * CACHE_SIZE bytes.
     */
    @Provides
    @Singleton
    fun provideOkHttpCache(@ApplicationContext context: Context): Cache =
        Cache(context.cacheDir, CACHE_SIZE)

    @Provides
    @Singleton
    fun provideAuthInterceptor(): AuthInterceptor = AuthInterceptor()

    @Provides
    @Singleton
    fun provideRegInterceptor(): RegInterceptor = RegInterceptor()

    /**
     * Injection points must ask for a client by the same name; no unqualified OkHttpClient is
     * provided here.
     */
    @Named("AUTH")
    @Provides
    @Singleton
    fun provideAuthOkHttpClient(cache: Cache, authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder().cache(cache).addInterceptor(authInterceptor).build()

    @Named("REG")
    @Provides
    @Singleton
    fun provideRegOkHttpClient(cache: Cache, regInterceptor: RegInterceptor): OkHttpClient =
        OkHttpClient.Builder().cache(cache).addInterceptor(regInterceptor).build()

    /**
     * Same setup as AUTH, including the shared AuthInterceptor, but a separate client with its own
     * connection pool and dispatcher.
     */
    @Named("SYNC")
    @Provides
    @Singleton
    fun provideSyncOkHttpClient(cache: Cache, authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder().cache(cache).addInterceptor(authInterceptor).build()

    @Provides
    @Singleton
    fun provideNotificationManger(@ApplicationContext context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    /**
     * Notification receives the same NotificationManagerCompat singleton that the push receivers
     * inject.
     */
    @Provides
    @Singleton
    fun provideNotification(
        @ApplicationContext appContext: Context,
        notificationManager: NotificationManagerCompat
    ): NotificationInterface = Notification(appContext, notificationManager)

    /**
     * WorkInteractor comes from its own binding in the graph; TrackSender is built once with the
     * application context.
     */
    @Provides
    @Singleton
    fun provideTrackSender(@ApplicationContext context: Context, workInteractor: WorkInteractor): TrackSender =
        TrackSender(context, workInteractor)

    private companion object {
        // 10 × 1024 × 1024 = 10,485,760 bytes (10 MiB); the L keeps the product a Long, the type
        // Cache takes.
        const val CACHE_SIZE = 10L * 1024 * 1024
    }
}
