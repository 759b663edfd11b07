/*
 * Supplies NotificationInterface by passing an application Context and a NotificationManagerCompat
 * to AppModule.provideNotification. The NotificationManagerCompat typically comes from the graph's
 * provideNotificationManger binding. Each get call pulls both from their providers and hands them
 * to the static helper, which throws rather than yield null.
 */
package acar.app.driver.di;

import acar.app.driver.notification.NotificationInterface;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationFactory implements Factory<NotificationInterface> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  public AppModule_ProvideNotificationFactory(AppModule module,
      Provider<Context> appContextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationInterface get() {
    // The Context and manager are obtained fresh from their providers on each call, then passed in
    // this order to the module method.
    return provideNotification(module, appContextProvider.get(), notificationManagerProvider.get());
  }

  public static AppModule_ProvideNotificationFactory create(AppModule module,
      Provider<Context> appContextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new AppModule_ProvideNotificationFactory(module, appContextProvider, notificationManagerProvider);
  }

  public static NotificationInterface provideNotification(AppModule instance, Context appContext,
      NotificationManagerCompat notificationManager) {
    // Rejects a null NotificationInterface from the module with an exception at injection time,
    // instead of letting a null reach the code that uses notifications.
    return Preconditions.checkNotNullFromProvides(instance.provideNotification(appContext, notificationManager));
  }
}
